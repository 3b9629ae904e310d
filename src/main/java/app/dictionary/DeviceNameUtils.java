/*
 * Builds a readable device name from Build.MANUFACTURER and Build.MODEL, putting the manufacturer
 * first unless the model already starts with it.
 */
package app.dictionary;

import android.os.Build;
import android.text.TextUtils;

/**
 * Gets device name
 */
class DeviceNameUtils {

    /**
     * Uppercases the first letter at the start and after each whitespace; characters that are not
     * letters leave the flag set, so "9x pro" becomes "9X Pro". A null or empty string is returned
     * as it is.
     */
    private static String capitalizeWords(String string) {
        if(TextUtils.isEmpty(string)) return string;

        char[] characters = string.toCharArray();
        StringBuilder result = new StringBuilder();
        boolean uppercase = true;
        for(char character : characters) {
            if(uppercase && Character.isLetter(character)) {
                // convert to uppercase letter
                result.append(Character.toUpperCase(character));
                uppercase = false;
            }
            else {
                if(Character.isWhitespace(character)) uppercase = true;
                result.append(character);
            }
        }
        return result.toString();
    }

    static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix check is case-sensitive, and in the other branch the model is left
        // uncapitalized: "google" with "Pixel 7" gives "Google Pixel 7".
        if(model.startsWith(manufacturer)) return capitalizeWords(model);
        else return capitalizeWords(manufacturer) + " " + model;
    }
}
