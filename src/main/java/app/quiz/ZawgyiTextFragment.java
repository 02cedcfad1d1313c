/*
 * Builds a screen of three text views in a typeface loaded from a bundled font asset. The title
 * comes from an HTML string resource and the two TextViewEx bodies from plain string resources,
 * each at size 28.
 */
package app.quiz;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvodor.epstopiklistening.R;
import com.welvodor.epstopiklistening.TextViewEx;

public final class ZawgyiTextFragment extends Fragment {
    public ZawgyiTextFragment() {
        //empty constructor required for fragments
    }
    @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Typeface font=null;
        try{
             // If loading fails, the exception is only printed and font stays null, and that null
             // is then passed to every setTypeface call below.
             font = Typeface.createFromAsset(this.getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
            Typeface.createFromAsset(this.getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");

        }catch (Exception ex){
            ex.printStackTrace();
        }
      View rootView = layoutInflater.inflate(R.layout.fragment_zawgyi_text, viewGroup, false);
      TextView title=rootView.findViewById(R.id.zawgyi_title);
        // Html.fromHtml parses the markup held in the string resource before it is shown.
        title.setText(Html.fromHtml(getResources().getString(R.string.download_zawgyi)));
       title.setTypeface(font);
        // setTextSize with a bare number uses scaled pixels, so 28 grows with the user's font
        // scale.
        title.setTextSize(28);
      TextViewEx download_info_1=rootView.findViewById(R.id.download_info_1);
        // The second argument is TextViewEx's own flag, and both bodies pass true.
        download_info_1.setText(getResources().getString(R.string.download_zawgyi_info_1),true);
        download_info_1.setTypeface(font);
        download_info_1.setTextSize(28);
      TextViewEx download_info_2=rootView.findViewById(R.id.download_info_2);
        download_info_2.setText(getResources().getString(R.string.download_zawgyi_info_2),true);
        download_info_2.setTypeface(font);
        download_info_2.setTextSize(28);
      // No operations are added to this transaction before commit.
      getFragmentManager().beginTransaction().commit();
      return rootView;
  }

    public ZawgyiTextFragment(int i) {}
}
