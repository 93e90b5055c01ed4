/*
 * Provides the SDK's network and decoding helpers. Config downloads and channel reports each start
 * a new thread. A reply is decoded by translating every character through an alphabet map built
 * once in the static block, then Base64-decoding the result with the URL-safe flag.
 */
package com.obdabex.sdk.dsp;

import android.content.Context;
import android.util.Base64;

import com.obdabex.sdk.dsp.dsp_out.AdDspInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DspUtil {

    private static String scrambledAlphabet = "bZqml65BeDJETLrNpMAC-tIOhVXsnf1w9_Szv7gP2xaWKR0cQ4F3Uuo8YHGdjiky=";
    private static String plainAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_=";

    /**
     * Filled once during class initialization; base64Decode depends on it.
     */
    private static Map<Character, Character> charMap;

    static {
        initCharMap();
    }

    public final static List<AdDspInfo> parseFromObdabex(){
        return null;
    }


    public static void HttpGet(String configId, HttpCallBackListener listener) {
        new Thread(new ConfigFetchTask(configId, listener)).start();
    }

    /**
     * Blocking: sends the request and reads only the status code, ignoring the body. It must run
     * off the main thread, as reportChannel ensures.
     */
    public static void HttpGet(String url) {

        HttpURLConnection connection = null;
        try {
            URL httpUrl = new URL(url);
            connection = (HttpURLConnection) httpUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.connect();

            // Reading the status waits for the server's reply; failures are only printed.
            connection.getResponseCode();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

    }

    /**
     * Each input character is replaced by the plain-alphabet character at the index where it
     * appears in the scrambled alphabet. A character outside the map makes the unboxing throw, and
     * the method then returns null.
     */
    public static String base64Decode(String input) {

        String keyStr = null;
        try {
            char[] output = input.toCharArray();
            for (int i = 0; i < input.length(); i++) {
                output[i] = charMap.get(output[i]);
            }
            keyStr = new String(output);
            keyStr = BZBase64Decode(keyStr);
        } catch (Exception e) {

        }
        return keyStr;
    }

    public static String BZBase64Decode(String data) {
        byte[] bytes = null;
        try {
            // URL_SAFE expects - and _ in place of + and /, matching the plain alphabet.
            bytes = Base64.decode(data, Base64.URL_SAFE);
        } catch (Exception e) {
        }

        // Bytes become text with the platform default charset.
        return new String(bytes);
    }

    // Maps each character of the scrambled alphabet back to the standard URL-safe Base64 alphabet
    private static void initCharMap() {
        charMap = new HashMap<Character, Character>();
        char[] plain = plainAlphabet.toCharArray();
        char[] scramble = scrambledAlphabet.toCharArray();
        for (int i = 0; i < scramble.length; i++) {
            charMap.put(scramble[i], plain[i]);
        }
    }

    public interface HttpCallBackListener {
        void onFinish(String response);

        void onError(Exception e);
    }

    public static void reportChannel(final Context context, final AdDspConfig info) {
        // Returns at once; the report runs on a new thread.
        new Thread(new ChannelReportTask(context, info)).start();
    }

}
