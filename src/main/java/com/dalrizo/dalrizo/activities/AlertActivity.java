/*
 * An Activity with no overrides; the tests expect tapping a notification to start it.
 */
package com.dalrizo.dalrizo.activities;

import android.app.Activity;

public class AlertActivity extends Activity {
}
