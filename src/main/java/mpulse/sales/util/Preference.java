/*
 * Static wrappers around private SharedPreferences files; each call names the file and the key,
 * and all values are strings. Writes use apply(), so a later read in the same process sees the new
 * value at once. Note the argument order: the put methods take the key before the file name, while
 * getSinglePreference takes the file name first.
 */
package mpulse.sales.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {

    public static void putLoginDetails(Context context, String Key,String value,String Preference) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Preference, Context.MODE_PRIVATE).edit();
        editor.putString(Key, value);
        editor.apply();
    }

    public static void ClearSharedPreference(Context context,String Preference){
        SharedPreferences.Editor editor = context.getSharedPreferences(Preference, Context.MODE_PRIVATE).edit();
        // This removes every key in the named file, not a single entry.
        editor.clear();
        editor.apply();
    }

    public static String getSinglePreference(Context context,String Preference,String Key) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(Preference, Context.MODE_PRIVATE);
        // A missing key returns an empty string rather than null. Callers therefore cannot tell an
        // absent key from a stored empty value.
        return prefs.getString(Key, "");
    }

    public static void putPreference(Context context, String Key,String value,String Preference) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Preference, Context.MODE_PRIVATE).edit();
        editor.putString(Key, value);
        editor.apply();
    }

}
