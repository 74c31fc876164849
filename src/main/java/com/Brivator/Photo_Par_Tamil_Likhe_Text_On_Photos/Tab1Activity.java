/*
 * Edits the font, text size and border size used for either the top or the bottom text, and stores
 * each choice in Store_Pref under the matching top or bottom key. The "Button" intent extra
 * chooses the side: "Bottom" selects bottom, and any other value selects top. The two seek bars
 * write their value on every change, but the font is written only when OK is pressed. Cancel
 * closes without a result, yet size changes already written stay stored. spinnerArray and style
 * are parallel arrays indexed by spinner position, and the adapter draws each row in the typeface
 * it names.
 */
package com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public class Tab1Activity extends Activity {
	Spinner sp;
	Button ok, cancel;
	String val;
	Store_Pref pref;
	int pos = 0;
	SeekBar text_size, border_size;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab1);

		// matches() treats its argument as a regex, but "Bottom" has no metacharacters, so this is
		// a whole-string equality test. The "Button" extra must be present, because calling
		// matches() on a null string throws.
		if (getIntent().getStringExtra("Button").matches("Bottom")) {
			val = "Bottom";
		} else {
			val = "Top";
		}

		Log.i("val..", val);

		text_size = findViewById(R.id.seekBar1);
		border_size = findViewById(R.id.seekBar2);
		pref = new Store_Pref(Tab1Activity.this);

		sp = findViewById(R.id.spinner1);
		ok = findViewById(R.id.button2);
		cancel = findViewById(R.id.button1);

		MyAdapter adapter = new MyAdapter(this, R.layout.spinner_row, spinnerArray);
		sp.setAdapter(adapter);// Set Adapter in spinner.

		if (val.matches("Top")) {
			// The stored position is a numeric string and must fall within 0..26, the range of the
			// 27 spinner entries.
			sp.setSelection(Integer.parseInt(pref.get_top_pos()));
		} else {
			sp.setSelection(Integer.parseInt(pref.get_bottom_pos()));
		}
		// The max is set before the stored progress so an out-of-range value is clamped; for
		// example, a stored "60" shows as 50. The listener is attached only after this, so loading
		// the value does not write it back.
		text_size.setMax(50);
		if (val.matches("Top")) {
			text_size.setProgress(Integer.parseInt(pref.get_top_text_size()));
		} else {
			text_size.setProgress(Integer.parseInt(pref.get_bottom_text_size()));
		}

		// Each move is stored at once as a decimal string, so progress 23 becomes "23", whether
		// the user moved the bar or not.
		text_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar sb) {
			}

			public void onStartTrackingTouch(SeekBar sb) {
			}

			public void onProgressChanged(SeekBar b, int progress, boolean fromUser) {
				if (val.matches("Top")) {
					pref.set_top_text_size(progress + "");
				} else {
					pref.set_bottom_text_size(progress + "");
				}
			}
		});

		// The border size range is 0..15 and follows the same clamp-then-listen order as the text
		// size.
		border_size.setMax(15);
		if (val.matches("Top")) {
			border_size.setProgress(Integer.parseInt(pref.get_top_border_size()));
		} else {
			border_size.setProgress(Integer.parseInt(pref.get_bottom_border_size()));
		}

		border_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar sb) {
			}

			public void onStartTrackingTouch(SeekBar sb) {
			}

			public void onProgressChanged(SeekBar b, int progress, boolean fromUser) {
				if (val.matches("Top")) {
					pref.set_top_border_size(progress + "");
				} else {
					pref.set_bottom_border_size(progress + "");
				}
			}
		});

		// OK stores both the spinner position, which is used to restore the selection next time,
		// and the display name of the font rather than its file name, then returns RESULT_OK.
		ok.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Log.i("TAAAG", "3rd activity style.." + sp.getSelectedItem().toString());
				if (val.matches("Top")) {
					pref.set_top_pos(sp.getSelectedItemPosition() + "");
					pref.set_top_style(sp.getSelectedItem().toString());
				} else {
					pref.set_bottom_pos(sp.getSelectedItemPosition() + "");
					pref.set_bottom_style(sp.getSelectedItem().toString());
				}

				Log.i("Pref bottom..", pref.get_bottom_style());
				Log.i("Pref bottom..", pref.get_top_style());

				setResult(RESULT_OK);
				finish();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * These are the display names, and index i pairs with style[i]; both arrays hold 27 entries,
	 * so any edit must keep their order aligned.
	 */
	String spinnerArray[] = { "aabohi", "Alankaram", "amudham", "AN_VALLU",
			"anb sivam", "Baamini", "boopalam", "eelanadu", "Jaffna",
			"kalki", "kammas", "latha", "Tamil 2016 Bam",
			"Geometric Sans Serif", "NoContrast Serif", "fontastique",
			"Quiska Personal Use Only", "C.A. Gatintas", "Brushstroke Horror",
			"Gretaros-Regular", "Lactosa DEMO", "Remo-Regular",
			"Aerolite Bold Italic", "Arnoia Display",
			"Beautiful People Personal Use", "Bulletto Killa",
			"FontleroyBrownNF" };

	/**
	 * These are the asset file names, looked up under "fonts/"; for example, position 13
	 * "Geometric Sans Serif" loads "fonts/Geometric Sans Serif.otf".
	 */
	static String style[] = { "aabohi.ttf", "Alankaram.ttf", "amudham.ttf",
			"AN_VALLU.ttf", "anb sivam.ttf", "Baamini.ttf", "boopalam.ttf",
			"eelanadu.ttf", "Jaffna.ttf", "kalki.ttf", "kammas.ttf",
			"latha.ttf", "Tamil 2016 Bam.ttf", "Geometric Sans Serif.otf",
			"NoContrast Serif.otf", "fontastique.ttf",
			"Quiska Personal Use Only.ttf", "C.A. Gatintas.ttf",
			"Brushstroke Horror.otf", "Gretaros-Regular.otf",
			"Lactosa DEMO.otf", "Remo-Regular.ttf", "Aerolite Bold Italic.otf",
			"Arnoia Display.otf", "Beautiful People Personal Use.ttf",
			"Bulletto Killa.ttf", "FontleroyBrownNF.otf" };

	/**
	 * Both the closed spinner and its drop-down rows are built by getCustomView, so the selected
	 * item also shows in its own font.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

		public MyAdapter(Context ctx, int txtViewResourceId, String[] objects) {
			super(ctx, txtViewResourceId, objects);
		}

		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return getCustomView(position, cnvtView, prnt);
		}

		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
			return getCustomView(pos, cnvtView, prnt);
		}

		// Each row shows the font name rendered in its own typeface
		public View getCustomView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused; the typeface is
			// likewise loaded from assets again for each row.
			LayoutInflater inflater = getLayoutInflater();
			View mySpinner = inflater.inflate(R.layout.spinner_row, parent, false);

			TextView main_text = mySpinner.findViewById(R.id.textView1);
			main_text.setText(spinnerArray[position]);
			main_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + style[position]));
			return mySpinner;
		}
	}
}
