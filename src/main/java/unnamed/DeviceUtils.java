package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Utility class for getting suitable information about the current device.
 */
public final class DeviceUtils {
    private static final String TAG = DeviceUtils.class.getName();
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Obtains the Android telephony manager for the specified context.
     *
     * @param context the Android context
     * @return the manager obtained, or null if there was a problem or Android
     *      does not allow getting a manager from the specified context
     */
    public static TelephonyManager getTelephonyManager(Context context) {
        TelephonyManager result = null;

        try {
            result = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    /**
     * Converts a byte array to a hexadecimal String.
     *
     * @param binary the bytes array to convert
     * @return the hexadecimal String, or null if the byte array is null
     */
    public static String toHexString(byte[] binary) {
        if (binary == null) {
            return null;
        }

        final int length = binary.length;
        final char[] result = new char[length * 2];

        for (int i = 0; i < length; i++) {
            int number = binary[i];

            if (number < 0) {
                number = 256 + number;
            }

            result[i << 1] = HEX_DIGITS[number >> 4]; // high nibble
            result[(i << 1) + 1] = HEX_DIGITS[number & 0x0F]; // low nibble
        }

        return new String(result);
    }
}
