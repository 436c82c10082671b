/*
 * An Activity subclass with no overrides, so it keeps all of Activity's default behaviour.
 */
package com.dalrizo.dalrizo;

import android.app.Activity;

public class MainActivity extends Activity {
}
