/*
 * Posts text and a direction to an online translation service as a form and reports the outcome
 * through broadcasts. The call is made asynchronously through OkHttp, so requestTranslation
 * returns at once and the callback later sends either a done intent with "original" and
 * "translated" extras or an error intent. When fromEbook is set, each action name gets the "Ebook"
 * suffix, so ebook screens and other screens can listen separately.
 */
package app.dictionary;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import okhttp3.FormBody;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Requests translation from online service
 */
public class OnlineTranslator {
    /**
     * Used only to send the result broadcasts from the OkHttp callback thread.
     */
    private final Context context;

    public OnlineTranslator(Context context) {
        this.context = context;
    }

    /**
     * Each request builds its own client, with 15-second connect and write timeouts and a
     * 30-second read timeout.
     */
    public void requestTranslation(String direction, String text, boolean fromEbook) {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        // The service receives the direction under "puse" and the text under "tekstas".
        FormBody formBody = new FormBody.Builder()
                .add("puse", direction)
                .add("tekstas", text)
                .build();
        Request httpRequest = new Request.Builder()
                .url("https://translator.example/Data_Receiver/translateText")
                .post(formBody)
                .build();

        httpClient.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A null body throws NullPointerException here, inside the callback, so no
                // broadcast is sent for that response.
                Objects.requireNonNull(body);
                String responseBodyString;
                try {
                    responseBodyString = body.string().trim();
                } catch (IOException e) {
                    // The connection failed while the body was read: reported like any failure.
                    onFailure(call, e);
                    return;
                }

                // A body that is empty after trimming is reported as an error, just as when the
                // isSuccessful() check fails.
                if(response.isSuccessful() && !responseBodyString.equals("")) {
                    // Any parse error, or a missing "original" or "translated" key (get returns
                    // null, and getAsString then throws), is caught and reported as an error
                    // broadcast.
                    try {
                        JsonObject jsonObject = new Gson()
                                .fromJson(responseBodyString, JsonObject.class);

                        String action = fromEbook ? "onlineTranslationDoneEbook" : "onlineTranslationDone";
                        Intent intent = new Intent(action);

                        String original = jsonObject.get("original").getAsString();
                        String translated = jsonObject.get("translated").getAsString();

                        intent.putExtra("original", original);
                        intent.putExtra("translated", translated);

                        context.sendBroadcast(intent);
                    }
                    catch(Exception e) {
                        String action = fromEbook ? "onlineTranslationErrorEbook" : "onlineTranslationError";
                        Intent intent = new Intent(action);
                        context.sendBroadcast(intent);
                    }
                }
                else {
                    String action = fromEbook ? "onlineTranslationErrorEbook" : "onlineTranslationError";
                    Intent intent = new Intent(action);
                    context.sendBroadcast(intent);
                }
            }

            // It is also called directly from onResponse when reading the body fails, so both
            // kinds of failure send the same error action.
            @Override
            public void onFailure(Call call, IOException exception) {
                String action = fromEbook ? "onlineTranslationErrorEbook" : "onlineTranslationError";
                Intent intent = new Intent(action);
                context.sendBroadcast(intent);
            }
        });
    }
}
