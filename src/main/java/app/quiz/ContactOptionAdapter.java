/*
 * Supplies the rows of a choice list whose items are short code strings, turning each code into a
 * localized label and an icon. Each label is found at display time: a string resource name is
 * built from MyAudio.fontPrefix plus a fixed key, then resolved by name through the form's
 * resources. The mode given at construction picks one of two fixed code tables. Mode 0 maps codes
 * "1" to "5", shows icons and uses the form's typeface at 16sp. Any other mode maps only "1" and
 * "2", hides the icon and uses MyAudio's shared font and text size.
 */
package app.quiz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvodor.epstopiklistening.InformationForm;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;

public final class ContactOptionAdapter
extends ArrayAdapter<String> {
    /**
     * Fixed for the adapter's lifetime; getView checks only whether it is zero.
     */
    public final int mode;
    public final Context context;
    public final InformationForm form;
    /**
     * The same array handed to ArrayAdapter, so getView reads each row's code from it directly by
     * position.
     */
    public final String[] items;

    public ContactOptionAdapter(InformationForm informationForm, Context context, String[] items, int mode) {
        // Passes -1 as the layout resource because getView inflates list_item_option itself.
        super(context, -1, items);
        this.mode = mode;
        this.form = informationForm;
        this.context = context;
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and convertView is ignored, so nothing left over
        // from another position needs resetting.
        LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        // Any nonzero mode takes this branch; only mode 0 reaches the five-code table below.
        if (this.mode != 0) {
            String name;
            String packageName;
            View rowView = layoutInflater.inflate(R.layout.list_item_option, viewGroup, false);
            TextView textView = (TextView)rowView.findViewById(2131362734);
            ImageView imageView = (ImageView)rowView.findViewById(2131362443);
            imageView.setVisibility(View.GONE);
            // Codes other than "1" and "2" match no branch and keep whatever text the layout gives
            // the label. For example, if fontPrefix were "x_", code "2" would resolve the string
            // resource named "x_one_2".
            if (TextUtils.equals(this.items[position], "1")) {
                name = MyAudio.fontPrefix.concat("one_1");
                packageName = this.form.getPackageName();
                // getIdentifier returns 0 when no resource has that name, and getString(0) then
                // throws Resources.NotFoundException, so every prefix in use needs every key
                // looked up here.
                int labelId = this.form.getResources().getIdentifier(name, "string", packageName);
                String label = this.form.getResources().getString(labelId);
                textView.setText(label);
                imageView.setBackgroundResource(2131231168);
            } else if (TextUtils.equals(this.items[position], "2")) {
                name = MyAudio.fontPrefix.concat("one_2");
                packageName = this.form.getPackageName();
                int labelId = this.form.getResources().getIdentifier(name, "string", packageName);
                String label = this.form.getResources().getString(labelId);
                textView.setText(label);
                imageView.setBackgroundResource(2131231168);
            }
            // Typeface and size come from MyAudio's shared static fields, so they follow whatever
            // value is stored there when the row is drawn.
            textView.setTypeface(MyAudio.fontTypeface);
            textView.setTextSize(MyAudio.textSize);
            return rowView;
        } else {
            String name;
            String packageName;
            View rowView = layoutInflater.inflate(R.layout.list_item_option, viewGroup, false);
            TextView textView = (TextView)rowView.findViewById(2131362734);
            ImageView imageView = (ImageView)rowView.findViewById(2131362443);
            // Each code picks its own string key. Codes "1" and "2" share one icon, "3" and "4"
            // share another, and "5" has its own.
            if (TextUtils.equals(this.items[position], "1")) {
                name = MyAudio.fontPrefix.concat("call_1");
                packageName = this.form.getPackageName();
                int labelId = this.form.getResources().getIdentifier(name, "string", packageName);
                String label = this.form.getResources().getString(labelId);
                textView.setText(label);
                imageView.setImageResource(2131231254);
            } else if (TextUtils.equals(this.items[position], "2")) {
                name = MyAudio.fontPrefix.concat("call_2");
                packageName = this.form.getPackageName();
                int labelId = this.form.getResources().getIdentifier(name, "string", packageName);
                String label = this.form.getResources().getString(labelId);
                textView.setText(label);
                imageView.setImageResource(2131231254);
            } else if (TextUtils.equals(this.items[position], "3")) {
                name = MyAudio.fontPrefix.concat("telegram");
                packageName = this.form.getPackageName();
                int labelId = this.form.getResources().getIdentifier(name, "string", packageName);
                String label = this.form.getResources().getString(labelId);
                textView.setText(label);
                imageView.setImageResource(2131232051);
            } else if (TextUtils.equals(this.items[position], "4")) {
                name = MyAudio.fontPrefix.concat("sms_2");
                packageName = this.form.getPackageName();
                int labelId = this.form.getResources().getIdentifier(name, "string", packageName);
                String label = this.form.getResources().getString(labelId);
                textView.setText(label);
                imageView.setImageResource(2131232051);
            } else if (TextUtils.equals(this.items[position], "5")) {
                name = MyAudio.fontPrefix.concat("vib_1");
                packageName = this.form.getPackageName();
                int labelId = this.form.getResources().getIdentifier(name, "string", packageName);
                String label = this.form.getResources().getString(labelId);
                textView.setText(label);
                imageView.setImageResource(2131232085);
            }
            // This branch uses InformationForm's static typeface and a fixed 16sp rather than
            // MyAudio's settings.
            textView.setTypeface(InformationForm.typeface);
            textView.setTextSize(16.0f);
            return rowView;
        }
    }
}
