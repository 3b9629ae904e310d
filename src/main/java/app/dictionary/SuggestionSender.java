package app.dictionary;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.material.snackbar.Snackbar;

import codec.Base64Encoder;

import java.io.IOException;
import java.util.Objects;

import l4.a0_2;
import l4.c0_2;
import l4.e0_2;
import l4.e_2;
import l4.f0_2;
import l4.f_2;
import l4.u_2;

import lantaro.kulver.front.R;

public class SuggestionSender {
    public void sendSuggestion(Context context, String suggestion, String email) {
        // Type 6544 selects the info colour; this is shown before the request is sent.
        context.sendBroadcast(new Intent("showSnackbar")
                .putExtra("msgInt", R.string.siunciama)
                .putExtra("duration", Snackbar.LENGTH_SHORT)
                .putExtra("type", 6544));
        a0_2 client = new a0_2();
        // Every field is Base64-encoded, unlike CorrectionSender where word and dict go plain; a
        // null suggestion or email throws NullPointerException here.
        u_2 body = new u_2.a_2()
                .a("pasiulymas", Base64Encoder.encode(suggestion.getBytes()))
                .a("emailas", Base64Encoder.encode(email.getBytes()))
                .a("tel_modelis", Base64Encoder.encode(DeviceNameUtils.getDeviceName().getBytes()))
                .a("android_versija", Base64Encoder.encode(Build.VERSION.RELEASE.getBytes()))
                .a("zodyno_versija", Base64Encoder.encode(context.getString(R.string.versija).getBytes()))
                .b();
        final c0_2 request = new c0_2.a_2()
                .l("https://dictionary.example/Data_Receiver/addPasiulymas")
                .f(body)
                .a();
        client.u(request).c(new f_2() {
            @Override
            public void a(e_2 call, e0_2 response) throws IOException {
                String text = context.getString(R.string.klaida_siunciant);

                f0_2 connectionReturn = Objects.requireNonNull(response.c());
                // Trimmed so a trailing newline still matches; "true" reports success, "spam" asks
                // to wait, anything else keeps the error text.
                String recreivedString = connectionReturn.r().trim();
                if(recreivedString.equals("true")) {
                    text = context.getString(R.string.sekmingai_nusiusta);
                } else if(recreivedString.equals("spam")) {
                    text = context.getString(R.string.palaukti);
                }

                context.sendBroadcast(new Intent("showSnackbar")
                        .putExtra("msgStr", text)
                        .putExtra("duration", Snackbar.LENGTH_SHORT)
                        .putExtra("type", 6458));
            }

            @Override
            public void b(e_2 call, IOException e) {
                // Type 4786 selects the error colour.
                context.sendBroadcast(new Intent("showSnackbar")
                        .putExtra("msgInt", R.string.klaida_siunciant)
                        .putExtra("duration", Snackbar.LENGTH_SHORT)
                        .putExtra("type", 4786));
            }
        });
    }
}
