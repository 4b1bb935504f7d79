// Stand-in for Qiyu customer service's service screen (the chat is not rebuilt): a plain screen that
// shows the title and the consult source that Unicorn.openServiceActivity was given.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ServiceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[] {getIntent().getStringExtra("title"), getIntent().getStringExtra("source")}) {
            TextView view = new TextView(this);
            view.setText(text);
            screen.addView(view);
        }
        setContentView(screen);
    }
}
