/*
 * JUnit tests, without Robolectric, that run ApiService calls synchronously with execute() against
 * a GameServer started once for the class and stopped afterwards. Some calls return a raw
 * ResponseBody, which the json helper parses. Others come back as model objects through
 * RetrofitClient's Gson converter. Every test shares the server's in-memory state, which is seeded
 * from the data file, so checks that change it (wallet balances, new users) compare against values
 * read at the start rather than against fixed numbers.
 */
package com.dalrizo.dalrizo.services;

import com.dalrizo.dalrizo.models.User;
import com.dalrizo.dalrizo.utility.JsonUtil;
import com.dalrizo.dalrizo.utility.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import server.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's Retrofit client against the server stand-in, reached as api.example through the argLine's settings. */
public class ApiServiceTest {

    private static HttpServer server;
    private static ApiService api;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 443, the https default, so the base URL needs no port; the data path is relative to
        // the working directory.
        server = new GameServer("stubs/server/data.json").start(443);
        api = RetrofitClient.getApiService();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static JsonObject json(Call<ResponseBody> call) throws IOException {
        // body() is null for non-2xx replies; GameServer answers refusals with 200 and a failure
        // status, so they are read here like any other reply.
        return JsonParser.parseString(call.execute().body().string()).getAsJsonObject();
    }

    private static boolean ok(JsonObject answer) {
        // Throws if the reply has no status field.
        return Utils.isSuccess(answer.get("status").getAsString());
    }

    @Test
    public void accountRegisterVerifyLoginResendLogout() throws IOException {
        assertTrue(ok(json(api.registration("Meena Das", "meena", "9000000003", "meena123"))));
        // The login is refused until the OTP is verified.
        assertFalse(ok(json(api.login("meena", "meena123"))));
        assertTrue(ok(json(api.resend_otp("9000000003", "register"))));
        // lastOtp can be read directly because the server runs in this same JVM.
        assertTrue(ok(json(api.otp_verify("register", "meena", GameServer.lastOtp))));
        // The contact number works as a login id as well as the user name.
        JsonObject login = json(api.login("9000000003", "meena123"));
        User user = (User) JsonUtil.jsonToObject(login.get("data").toString(), User.class);
        assertEquals("Meena Das", user.getFullName());
        assertTrue(ok(json(api.Logout(user.getUserId()))));
    }

    @Test
    public void walletBalanceTransferSearchAndUserInfo() throws IOException {
        // The balance is read first, so the check holds for any seeded balance of at least 50: the
        // sender drops by 50, both in the transfer reply and on a fresh read.
        int before = Integer.parseInt(api.getWallet("1").execute().body().getWallet());
        assertEquals(String.valueOf(before - 50), api.pointTransfer("1", "2", "50").execute().body().getWallet());
        assertEquals(String.valueOf(before - 50), api.getWallet("1").execute().body().getWallet());
        assertEquals("2", api.search_user("9000000002").execute().body().getData().getUserId());
        assertEquals("SBIN0000001", api.getNotificationStatusAndUserBankInfo("1").execute().body().getIfsc());
    }

    @Test
    public void historiesOfBothGamesKeepToTheDateRange() throws IOException {
        // Dates are dd-MM-yyyy and both ends are inclusive, so the single day 10-12-2026 still
        // yields one win on the next line.
        assertEquals("127", api.bidHistory("1", "01-12-2026", "09-12-2026").execute().body().getData().get(0).getNumber());
        assertEquals(1, api.winHistory("1", "10-12-2026", "10-12-2026").execute().body().getData().size());
        assertEquals("Evening", api.getBidHistory("1", "03-12-2026", "31-12-2026").execute().body().getData().get(0).getGameName());
        assertEquals(2, api.getWinHistory("1", "01-12-2026", "31-12-2026").execute().body().getData().size());
    }

    @Test
    public void dashboardsGameNumbersCombinationsAndVersion() throws IOException {
        assertEquals("Morning", api.getDashBoardData().execute().body().getData().get(0).getName());
        assertEquals("Star 10 AM", api.getStarlineDashBoardData().execute().body().getData().get(0).getName());
        // Game 1's number list must have "127" at index 2.
        assertEquals("127", api.getGameNumber(1).execute().body().getData().get(2));
        List<String> sp = api.getSpCombination("0").execute().body().getData();
        // For digit 0, digit sums are counted with 0 as 10: 1+2+7=10 and 1+9+10=20 both end in 0,
        // so 127 and 190 are among the 12 single entries.
        assertTrue(sp.size() == 12 && sp.contains("127") && sp.contains("190"));
        List<String> dp = api.getDpCombination("0").execute().body().getData();
        // 1+1+8=10 and 5+5+10=20, so 118 and 550 are among the 9 double entries.
        assertTrue(dp.size() == 9 && dp.contains("118") && dp.contains("550"));
        assertEquals("1.0.2", api.appUpdate().execute().body().getVersion());
    }

    @Test
    public void userNotificationsAndUploads() throws IOException {
        JsonObject answer = json(api.pushNotification("1"));
        assertEquals("Result", answer.getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString());
        JsonArray bids = JsonParser.parseString("[{\"number\":\"127\"}]").getAsJsonArray();
        // saveJsonArray echoes the posted array, so equality shows the body went through the
        // converter unchanged.
        assertEquals(bids, api.saveJsonArray(bids).execute().body());
        assertTrue(ok(json(api.school_assignment_store(new JsonObject()))));
    }

    @Test
    public void refusedCallsAnswerFailure() throws IOException {
        // Appending a digit gives five digits, which can never equal a stored four-digit OTP.
        assertFalse(ok(json(api.otp_verify("register", "asha", GameServer.lastOtp + "0"))));
        assertFalse(ok(json(api.login("asha", "wrong"))));
        // Assumes user 2 holds fewer than 100000 points in the seed data, so the transfer is
        // refused.
        assertFalse(Utils.isSuccess(api.pointTransfer("2", "1", "100000").execute().body().getStatus()));
        // Game 99 is unknown, and "12" is not a single digit, so both are refused.
        assertFalse(Utils.isSuccess(api.getGameNumber(99).execute().body().getStatus()));
        assertFalse(Utils.isSuccess(api.getSpCombination("12").execute().body().getStatus()));
    }
}
