/*
 * Remote call turning text, style and font ids, format and charset into an image address; GIF and
 * PNG name the formats.
 */
package cn.fenvador.signet.service;

/**
 * 远程服务接口。
 */
public interface RemoteService {
	
	public static final String GIF = "gif";
	
	public static final String PNG = "png";
	
	/**
	 * 制作印章。
	 * @param input 印章文字
	 * @param style 印章样式
	 * @param font 印章字体
	 * @param format 图片格式
	 * @param charset 字符集
	 * @return 图片地址
	 */
	public String YingZhang(String input, int style, int font, String format, String charset);
}
