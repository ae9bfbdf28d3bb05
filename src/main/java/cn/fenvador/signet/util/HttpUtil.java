/*
 * Downloads the whole body of a URL into memory with one GET request.
 */
package cn.fenvador.signet.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpUtil {
	
	/**
	 * 从地址读取数据。
	 * @param urlString 地址
	 * @return 读取到的数据
	 * @throws Exception 异常
	 */
	public static byte[] getData(String urlString) throws Exception {
		// 获得地址实例。
		URL url = new URL(urlString);
		
		// 打开连接。
		HttpURLConnection conn = (HttpURLConnection)url.openConnection();
		
		// 定义方式。
		conn.setRequestMethod("GET");
		
		// 定义超时。
		conn.setReadTimeout(5000);
		
		// 构建内存输出流。
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		// 获得输入流。
		InputStream is = conn.getInputStream();
		
		// 定义读写字节数组。
		byte[] buffer = new byte[1024];
		
		// 读取字节数。
		int count = -1;
		
		// Copies in 1024-byte chunks until read returns -1, writing only count bytes each time
		// since a read may fill the buffer partly.
		try {
			// 读取数据。
			while ((count = is.read(buffer)) != -1) {
				baos.write(buffer, 0, count);
			}
		} finally {
			// 关闭输入流。
			is.close();
			// Runs even if reading fails; a read stalled past 5000 ms throws rather than hanging.
			conn.disconnect();
		}
		
		// 取得内存输出流中的数据。
		byte[] data = baos.toByteArray();
		
		// 关闭内存输出流。
		baos.close();
		
		return data;
	}
}
