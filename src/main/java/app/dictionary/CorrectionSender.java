/*
 * Sends a user's correction for a dictionary word to a remote endpoint and reports progress
 * through "showSnackbar" broadcasts. An info broadcast goes out first, then the form is posted
 * asynchronously with OkHttp, and the callback broadcasts a confirm, warning or error message
 * chosen from the trimmed reply text. The "type" extra carries the codes that SnackbarHelper maps
 * to background colours.
 */
package app.dictionary;

import android.content.Context;
import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;

import codec.Base64Encoder;

import java.io.IOException;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import okhttp3.FormBody;

import lantaro.kulver.front.R;

public class CorrectionSender {
    /**
     * Returns at once; the result arrives later on an OkHttp callback thread, which still uses
     * context after this call returns. suggest must be non-null because getBytes is called on it
     * before posting.
     */
    public void sendCorrection(Context context, String word, String dict, String suggest) {
        context.sendBroadcast(new Intent("showSnackbar")
                .putExtra("msgInt", R.string.siunciama)
                .putExtra("duration", Snackbar.LENGTH_SHORT)
                .putExtra("type", 6544));

        // A new client is made for each call; word and dict go into the form as plain fields, and
        // suggest goes in after passing through Base64Encoder.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("word", word)
                .add("dict", dict)
                .add("suggest", Base64Encoder.encode(suggest.getBytes()))
                .build();
        final Request request = new Request.Builder()
                .url("https://dictionary.example/Data_Receiver/addPataisymas")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = context.getString(R.string.klaida_siunciant);
                // Error colour unless the reply is "true" (confirm) or "spam" (warning).
                int type = 4786;

                ResponseBody connectionReturn = Objects.requireNonNull(response.body());
                String recreivedString;
                try {
                    recreivedString = connectionReturn.string().trim();
                } catch (IOException e) {
                    // The connection failed while the reply was read: reported like any failure.
                    onFailure(call, e);
                    return;
                }
                // The match is exact after trimming: a reply of " true\n" counts as success, but
                // "True" or any other text keeps the error defaults.
                if(recreivedString.equals("true")) {
                    text = context.getString(R.string.sekmingai_nusiusta);
                    type = 6458;
                } else if(recreivedString.equals("spam")) {
                    text = context.getString(R.string.palaukti);
                    type = 2154;
                }

                context.sendBroadcast(new Intent("showSnackbar")
                        .putExtra("msgStr", text)
                        .putExtra("duration", Snackbar.LENGTH_SHORT)
                        .putExtra("type", type));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                context.sendBroadcast(new Intent("showSnackbar")
                        .putExtra("msgInt", R.string.klaida_siunciant)
                        .putExtra("duration", Snackbar.LENGTH_SHORT)
                        .putExtra("type", 4786));
            }
        });
    }
}
