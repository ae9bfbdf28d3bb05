/*
 * Fetches and stores stamp images: getImage asks a PHPRPC service for an image address, then
 * downloads its bytes through HttpUtil; saveImage writes bytes to a timestamped file in a signet
 * folder on external storage.
 */
package cn.fenvador.signet.service;

import android.os.Environment;

import cn.fenvador.signet.util.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.phprpc.PHPRPC_Client;

/**
 * 印章生成业务。
 */
public class SignetService {
	
	/**
	 * 获得印章图片。
	 * @param str 文字
	 * @param style 样式id
	 * @param font 字体id
	 * @param format 保存格式
	 * @param charset 字符集
	 * @return 图片数据
	 * @throws Exception
	 */
	public byte[] getImage(String str, int style, int font, String format,
			String charset) throws Exception {
		
		// 创建远程服务。
		PHPRPC_Client client = new PHPRPC_Client(System.getProperty("signet.url", "http://signet.example/qianming/yingzhang.ser.php"));
		// The proxy sends each YingZhang call to the address above, which the signet.url system
		// property can override.
		RemoteService remoteService = (RemoteService)client.useService(RemoteService.class);
		
		// 远程调用取得返回值。
		String url = remoteService.YingZhang(str, style, font, format, charset);
		
		// 通过返回值请求图片。
		return HttpUtil.getData(url);
	}
	
	/**
	 * Throws a RuntimeException when external storage is not mounted; names have one-second
	 * resolution, so two saves with the same suffix in one second write to the same file.
	 */
	public void saveImage(byte[] image, String suffix)
			throws Exception {
		
		// 取得外置存储器状态。
		String state = Environment.getExternalStorageState();
		
		// 判断是否存在外置存储器。
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			
			// 设备不存在则抛出运行异常。
			throw new RuntimeException("找不到SD卡");
		}
		
		// 当前时间。
		Date date = new Date();
		
		// 时间格式。
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
		
		// 文件名称。
		String fileName = simpleDateFormat.format(date) + "." + suffix;
		
		// 取得外置存储器路径。
		File dirPath = new File(Environment.getExternalStorageDirectory(),
				"signet");
		
		// 如果路径不存在创建路径。
		if (!dirPath.exists()) {
			dirPath.mkdirs();
		}
		
		// 创建新文件。
		File file = new File(dirPath, fileName);
		
		// 获得输出流。
		FileOutputStream fos = new FileOutputStream(file);
		
		// close() runs even when the write fails, so the stream is never left open.
		try {
			// 将图片写到文件。
			fos.write(image);
		} finally {
			// 关闭输出流。
			fos.close();
		}
	}
}
