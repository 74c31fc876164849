/*
 * Edits the text border color for the top or the bottom text, chosen by the "Button" intent extra
 * as in the other tabs. The picker starts from the stored color string. Every touch on the picker,
 * and the OK button, store the current color as an opaque "#RRGGBB" string. Cancel closes without
 * a result, but colors already stored by touches remain.
 */
package com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.Complete.colorpicker.ColorPicker;

public class Tab3Activity extends Activity {
    private ColorPicker colorPicker;
    Button ok,cancel;
    String val;
    Store_Pref pref;
    
     public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
    setContentView(R.layout.tab3);
    
    if(getIntent().getStringExtra("Button").matches("Bottom"))
    {
    	val="Bottom";
    }
    else
    {
    	val="Top";
    }
    colorPicker = findViewById(R.id.colorPicker3); 
    pref=new Store_Pref(Tab3Activity.this);
    
    ok=findViewById(R.id.button2);
    cancel=findViewById(R.id.button1);
    
    if(val.matches("Top"))
    {
    	  // Color.parseColor throws IllegalArgumentException unless the stored string is a format
    	  // it accepts, such as the "#RRGGBB" written here.
    	  colorPicker.setColor(Color.parseColor(pref.get_top_text_border_color()));
    }
    else
    {
    	  colorPicker.setColor(Color.parseColor(pref.get_bottom_text_border_color()));
    }
  
    ok.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View v) {
			int color = colorPicker.getColor();

			Log.i("color..",""+color);
			
			int red=Color.red(color);
			int green=Color.green(color);
			int blue=Color.blue(color);
			
			String col = "R: " + red + " B: " + blue + " G: " + green;
			// The mask drops the alpha byte and %06X zero-pads the rest, so opaque red 0xFFFF0000
			// becomes "#FF0000" and 0xFF0000FF becomes "#0000FF".
			String hexColor = String.format("#%06X", (0xFFFFFF & color));
			
			Log.i("color..",""+hexColor);
			
			if(val.matches("Top"))
		    {
		    	  pref.set_top_text_border_color(hexColor);
		    }
		    else
		    {
		    	  pref.set_bottom_text_border_color(hexColor);
		    }
			
		
			 // The label lists blue before green.
			 Toast.makeText(Tab3Activity.this, col, Toast.LENGTH_SHORT).show();
			
			// The color has already been stored, so the caller only needs RESULT_OK to know it
			// should reload.
			setResult(RESULT_OK);
			finish();
		}
	});
    cancel.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View v) {
			finish();
		}
	});
    
    // Store the picked color as soon as the picker is touched
    colorPicker.setOnTouchListener(new View.OnTouchListener() {
		
		public boolean onTouch(View v, MotionEvent event) {
			int color = colorPicker.getColor();
			String hexColor = String.format("#%06X", (0xFFFFFF & color));
	    	  
			if(val.matches("Top"))
		    {
		    	  pref.set_top_text_border_color(hexColor);
		    }
		    else
		    {
		    	  pref.set_bottom_text_border_color(hexColor);
		    }
			
			// Returning false leaves the event unconsumed, so the picker's own touch handling
			// still runs.
			return false;
		     }
	});
     }
   }
