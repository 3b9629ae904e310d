package app.dictionary;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l4.a0_2;
import l4.c0_2;
import l4.e0_2;
import l4.e_2;
import l4.f0_2;
import l4.f_2;
import l4.u_2;

import p2.m_2;

/**
 * Requests translation from online service
 */
public class OnlineTranslator {
    private final Context context;

    public OnlineTranslator(Context context) {
        this.context = context;
    }

    /**
     * Returns at once; the result arrives by broadcast. Done actions carry "original" and
     * "translated" extras, error actions carry none. fromEbook selects the action names ending in
     * "Ebook". A new client is built on each call.
     */
    public void requestTranslation(String direction, String text, boolean fromEbook) {
        a0_2 httpClient = new a0_2.a_2()
                .b(15, TimeUnit.SECONDS)
                .K(15, TimeUnit.SECONDS)
                .G(30, TimeUnit.SECONDS)
                .a();

        u_2 formBody = new u_2.a_2()
                .a("puse", direction)
                .a("tekstas", text)
                .b();
        c0_2 httpRequest = new c0_2.a_2()
                .l("https://translator.example/Data_Receiver/translateText")
                .f(formBody)
                .a();

        httpClient.u(httpRequest).c(new f_2() {
            @Override
            public void a(e_2 call, e0_2 response) throws IOException {
                f0_2 body = response.c();
                // A null body throws here, outside the try, so no broadcast of any kind is sent.
                Objects.requireNonNull(body);
                String responseBodyString = body.r().trim();

                // A body that is empty after trimming is reported as an error, just as when the
                // P() check fails.
                if(response.P() && !responseBodyString.equals("")) {
                    try {
                        m_2 jsonObject = new p2.e_2()
                                .h(responseBodyString, m_2.class);

                        String action = fromEbook ? "onlineTranslationDoneEbook" : "onlineTranslationDone";
                        Intent intent = new Intent(action);

                        String original = jsonObject.l("original").e();
                        String translated = jsonObject.l("translated").e();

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

            @Override
            public void b(e_2 call, IOException exception) {
                String action = fromEbook ? "onlineTranslationErrorEbook" : "onlineTranslationError";
                Intent intent = new Intent(action);
                context.sendBroadcast(intent);
            }
        });
    }
}
