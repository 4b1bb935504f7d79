// Stand-in for Qiyu customer service (a chat service, not rebuilt): takes its calls; the service is
// available, and opening it opens a plain service screen (ServiceActivity) with the title and the
// consult source, no chat.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;

public class Unicorn {
    public static boolean isServiceAvailable() {
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceActivity.class).putExtra("title", title);
        if (source != null) {
            StringBuilder from = new StringBuilder();
            for (String part : new String[] {source.title, source.uri, source.custom}) {
                if (part != null) {
                    from.append(from.length() == 0 ? "咨询来源：" : " ").append(part);
                }
            }
            intent.putExtra("source", from.toString());
        }
        context.startActivity(intent);
    }

    public static void logout() {
    }
}
