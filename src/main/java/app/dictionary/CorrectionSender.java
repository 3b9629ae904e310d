package app.dictionary;

import android.content.Context;
import android.content.Intent;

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

public class CorrectionSender {
    public void sendCorrection(Context context, String word, String dict, String suggest) {
        // Type 6544 selects the info colour in SnackbarHelper; this notice goes out before the
        // request is built.
        context.sendBroadcast(new Intent("showSnackbar")
                .putExtra("msgInt", R.string.siunciama)
                .putExtra("duration", Snackbar.LENGTH_SHORT)
                .putExtra("type", 6544));

        a0_2 client = new a0_2();
        u_2 body = new u_2.a_2()
                .a("word", word)
                .a("dict", dict)
                .a("suggest", Base64Encoder.encode(suggest.getBytes()))
                .b();
        final c0_2 request = new c0_2.a_2()
                .l("https://dictionary.example/Data_Receiver/addPataisymas")
                .f(body)
                .a();
        client.u(request).c(new f_2() {
            @Override
            public void a(e_2 call, e0_2 response) throws IOException {
                String text = context.getString(R.string.klaida_siunciant);

                // A null value throws NullPointerException here rather than failing later on the
                // read.
                f0_2 connectionReturn = Objects.requireNonNull(response.c());
                // Trimmed so a trailing newline still matches "true" or "spam"; any other reply
                // keeps the error text.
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
