/*
 * Wraps one shared Jackson ObjectMapper that turns objects into pretty-printed JSON and turns JSON
 * text back into a single object or a typed list. Every failure is logged under LOG_TAG and
 * reported as a null return, so callers never see an exception.
 */
package com.dalrizo.dalrizo.utility;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.List;

public class JsonUtil {
    static final String LOG_TAG = "JsonUtil";
    public static final ObjectMapper objectMapper = new ObjectMapper();
    /**
     * The pretty printer makes the output indented and multi-line rather than compact.
     */
    public static final ObjectWriter ow = objectMapper.writer().withDefaultPrettyPrinter();

    /**
     * Convert an Object to Json
     */
    public static String objectToJson(Object obj) {
        String json = null;
        try {
            json = ow.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            String msg = "Exception in converting Object to Json: "+e;
            Log.e(LOG_TAG, msg);
        }
        return json;
    }

    /**
     * Convert a String (which is actually a Json) to corresponding object
     */
    public static Object jsonToObject(String json, Class clazz) {
        Object obj = null;
        try {
            // Acts like isEmpty(): empty text returns null. Null text fails at getBytes, is caught
            // and also gives null. Whitespace-only text reaches Jackson and fails there.
            if(json != null && json.equalsIgnoreCase("")){
                return null;
            }

            byte[] jsonData = json.getBytes("UTF-8");

            obj = objectMapper.readValue(jsonData, clazz);
        } catch (Exception e) {
            String msg = "Exception in converting Json to Object: "+e;
            Log.e(LOG_TAG, msg);
        }
        return obj;
    }

    /**
     * Convert Json to corresponding list of objects
     */
    public static List jsonToList(String json, Class clazz) {
        List obj = null;
        try {
            if(json != null && json.equalsIgnoreCase("")){
                return null;
            }

            byte[] jsonData = json.getBytes("UTF-8");

            // Builds List<clazz>, so the elements come back as clazz instances instead of generic
            // maps.
            CollectionType collectionType = TypeFactory.defaultInstance().constructCollectionType(List.class, clazz);

            obj = objectMapper.readValue(jsonData, collectionType);

        } catch (Exception e) {
            String msg = "Exception in converting Json to List: "+e;
            Log.e(LOG_TAG, msg);
        }
        return obj;
    }

}
