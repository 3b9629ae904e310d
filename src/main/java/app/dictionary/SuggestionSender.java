/*
 * Posts a user's free-text suggestion, with a contact email and device details, to a remote
 * endpoint and reports the outcome through "showSnackbar" broadcasts. It follows the same sequence
 * as CorrectionSender: an info broadcast, an asynchronous OkHttp post, then a confirm, warning or
 * error message chosen from the trimmed reply. The type codes are the ones SnackbarHelper turns
 * into colours.
 */
package app.dictionary;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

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

public class SuggestionSender {
    /**
     * Returns before the request finishes; suggestion and email must be non-null because getBytes
     * is called on both.
     */
    public void sendSuggestion(Context context, String suggestion, String email) {
        context.sendBroadcast(new Intent("showSnackbar")
                .putExtra("msgInt", R.string.siunciama)
                .putExtra("duration", Snackbar.LENGTH_SHORT)
                .putExtra("type", 6544));
        OkHttpClient client = new OkHttpClient();
        // Every field, including the device model, the Android release and the app's version
        // string resource, passes through Base64Encoder before it is added to the form.
        FormBody body = new FormBody.Builder()
                .add("pasiulymas", Base64Encoder.encode(suggestion.getBytes()))
                .add("emailas", Base64Encoder.encode(email.getBytes()))
                .add("tel_modelis", Base64Encoder.encode(DeviceNameUtils.getDeviceName().getBytes()))
                .add("android_versija", Base64Encoder.encode(Build.VERSION.RELEASE.getBytes()))
                .add("zodyno_versija", Base64Encoder.encode(context.getString(R.string.versija).getBytes()))
                .build();
        final Request request = new Request.Builder()
                .url("https://dictionary.example/Data_Receiver/addPasiulymas")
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
                // Only the exact trimmed replies "true" and "spam" change the message; OkHttp
                // calls onResponse for any HTTP status, so an error status with some other body
                // keeps the error text and colour.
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
                // Reached from OkHttp on connection failure, or from onResponse when reading the
                // body fails; both show the same short error snackbar.
                context.sendBroadcast(new Intent("showSnackbar")
                        .putExtra("msgInt", R.string.klaida_siunciant)
                        .putExtra("duration", Snackbar.LENGTH_SHORT)
                        .putExtra("type", 4786));
            }
        });
    }
}
