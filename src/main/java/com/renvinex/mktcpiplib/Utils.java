package com.renvinex.mktcpiplib;

/**
 * Byte helpers for the Modbus frames.
 */
public class Utils {

    /**
     * Each byte as two lowercase hex digits, separated by spaces; e.g. {0x1B, 0x5D} gives "1b 5d".
     */
    public static String printByteArray(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Swaps the two bytes of every register. The unit keeps the first of each pair of characters
     * in the register's low byte, which Modbus sends second.
     */
    public static byte[] reformatData(byte[] data) {
        byte[] result = new byte[data.length];
        for (int i = 0; i + 1 < data.length; i += 2) {
            result[i] = data[i + 1];
            result[i + 1] = data[i];
        }
        return result;
    }

    /**
     * The bytes as ASCII characters up to the first 0 byte, which pads codes shorter than the
     * array; e.g. "AB12" followed by zeros gives "AB12".
     */
    public static String convertBytesToProductCode(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (b == 0) break;
            sb.append((char) (b & 0xFF));
        }
        return sb.toString().trim();
    }
}
