/*
 * Builds the signet-making screen. Both spinners share one row list built from the fonts array.
 * create() reads the trimmed text, the two spinner positions and the PNG/GIF choice, then fetches
 * image bytes from SignetService on a background thread. The result lands in image and format on
 * the UI thread, where the save button is also enabled, so save() stores whatever the latest
 * successful create() produced. Menu items and failures go through small AlertDialog helpers, and
 * successes show a short toast.
 */
package cn.fenvador.signet;

import android.app.*;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import cn.fenvador.signet.service.*;

import java.util.*;

/**
 * 主界面，制作并保存印章。
 */
public class HomeActivity extends Activity {

	private SignetService signetService = new SignetService();

	/** 最近制作的图片数据与格式。 */
	private byte[] image;

	/**
	 * Assigned only together with image, inside create()'s UI-thread callback; both stay null
	 * until the first successful create().
	 */
	private String format;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.home);

		// 样式与字体列表，图片资源按序排列。
		String[] fonts = getResources().getStringArray(R.array.fonts);
		// One map per font name; both spinners use these same rows, so each shows as many entries
		// as the fonts array has.
		List<Map<String, Object>> rows = new ArrayList<>();
		for (int i = 0; i < fonts.length; i++) {
			Map<String, Object> row = new HashMap<>();
			// Row i gets drawable id style1 + i, so spinner position 0 is style1, which create()
			// sends as style number 1.
			row.put("style", R.drawable.style1 + i);
			row.put("font", R.drawable.font1 + i);
			row.put("name", fonts[i]);
			rows.add(row);
		}
		((Spinner) findViewById(R.id.select_style)).setAdapter(new SimpleAdapter(this, rows,
				R.layout.styles_list, new String[] { "style" }, new int[] { R.id.style_img }));
		((Spinner) findViewById(R.id.select_font)).setAdapter(new SimpleAdapter(this, rows,
				R.layout.fonts_list, new String[] { "font", "name" }, new int[] { R.id.font_img, R.id.font_name }));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.home_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every other item, the exit item included, opens the exit confirmation; only its positive
		// button calls finish().
		if (item.getItemId() == R.id.menu_help) {
			dialog(R.string.dialog_help_msg).show();
		} else {
			dialog(R.string.dialog_exit_msg).setPositiveButton(R.string.exit_btn, (dialog, which) -> finish())
					.setNegativeButton(R.string.cancel_btn, null).show();
		}
		return true;
	}

	/** 制作按钮：后台线程请求印章，完成后显示。 */
	public void create(View view) {
		String input = ((EditText) findViewById(R.id.input)).getText().toString().trim();
		if (input.length() == 0) {
			toast(R.string.toast_input);
			return;
		}
		// Spinner positions start at 0 while the service numbers styles and fonts from 1, e.g. the
		// third entry sends 3.
		int style = ((Spinner) findViewById(R.id.select_style)).getSelectedItemPosition() + 1;
		int font = ((Spinner) findViewById(R.id.select_font)).getSelectedItemPosition() + 1;
		// Only a checked png button selects PNG; otherwise GIF is sent.
		String format = ((RadioButton) findViewById(R.id.png)).isChecked() ? RemoteService.PNG : RemoteService.GIF;
		// The network call runs off the UI thread, and every view change is posted back through
		// runOnUiThread.
		new Thread(() -> {
			try {
				byte[] data = signetService.getImage(input, style, font, format, "UTF-8");
				runOnUiThread(() -> {
					image = data;
					this.format = format;
					((ImageView) findViewById(R.id.created_image)).setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
					toast(R.string.toast_create_ok);
					findViewById(R.id.save_btn).setEnabled(true);
				});
			} catch (Exception e) {
				// Any failure leaves the previous image, format and save button as they were.
				runOnUiThread(() -> error(R.string.creatr_error_title, R.string.creatr_error_msg));
			}
		}).start();
	}

	/** 保存按钮：将最近制作的印章存到SD卡。 */
	public void save(View view) {
		try {
			signetService.saveImage(image, format);
			toast(R.string.toast_save_ok);
		} catch (Exception e) {
			error(R.string.save_error_title, R.string.save_error_msg);
		}
	}

	private void toast(int text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns the builder instead of showing it, so callers can add a title, icon or more buttons;
	 * OK only dismisses.
	 */
	private AlertDialog.Builder dialog(int message) {
		return new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.ok_btn, null);
	}

	private void error(int title, int message) {
		dialog(message).setIcon(R.drawable.error_icon).setTitle(title).show();
	}
}
