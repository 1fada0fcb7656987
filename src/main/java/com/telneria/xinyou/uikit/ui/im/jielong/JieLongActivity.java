/*
 * Shows a sign-up list handed in the intent: the title goes to one text view, and the entries,
 * numbered from 1, go to another.
 */
package com.telneria.xinyou.uikit.ui.im.jielong;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.bean.XYJieLongMessage;

/** A group sign-up list (接龙): its title and the entries, one a line. */
public class JieLongActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_activity_jielong);
        XYJieLongMessage data = (XYJieLongMessage) getIntent().getSerializableExtra("jieLongData");
        // Without the "jieLongData" extra there is nothing to show, so the screen closes.
        if (data == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(data.getTitle());
        StringBuilder entries = new StringBuilder();
        if (data.getContents() != null) {
            for (int i = 0; i < data.getContents().size(); i++) {
                // Entries ["tea", "cake"] give "1. tea\n2. cake\n", and the trim below drops the
                // final newline. A null list leaves the text empty.
                entries.append(i + 1).append(". ").append(data.getContents().get(i)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_content)).setText(entries.toString().trim());
    }
}
