/*
 * 远程印章服务的替身（测试用）：本机 Jetty 上由 PHPRPC_Server 提供 YingZhang。
 */
package qianming;

import cn.fenvador.signet.service.RemoteService;

import java.awt.*;
import java.awt.geom.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.Hashtable;
import javax.imageio.ImageIO;
import javax.servlet.http.*;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.*;
import org.phprpc.PHPRPC_Server;

public class YingZhangServer extends HttpServlet implements RemoteService {

	private final Hashtable<String, byte[]> images = new Hashtable<>();

	private final Server server = new Server(new java.net.InetSocketAddress("127.0.0.1", 0));

	/** 启动，返回服务地址。 */
	public String start() throws Exception {
		var context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.addServlet(new ServletHolder(this), "/*");
		server.setHandler(context);
		server.start();
		return server.getURI() + "qianming/yingzhang.ser.php";
	}

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
		byte[] image = images.get(request.getRequestURI());
		if (image != null) {
			response.getOutputStream().write(image);
			return;
		}
		PHPRPC_Server rpc = new PHPRPC_Server();
		rpc.add("YingZhang", this);
		rpc.start(request, response);
	}

	/**
	 * 画印章：样式 1 至 8 依次取圆或方、朱文或白文、单边或双边，字体 1 至 8 取字族与粗细。
	 */
	@Override
	public String YingZhang(String input, int style, int font, String format, String charset) {
		int s = style - 1, w = 100, h = input.length() * 60 + 40;
		var image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		var g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, w, h);
		g.setColor(Color.RED);
		g.setStroke(new BasicStroke(4));
		RectangularShape border = (s & 1) == 0 ? new Ellipse2D.Double() : new Rectangle2D.Double();
		border.setFrame(4, 4, w - 8, h - 8);
		if ((s & 2) == 0) {
			g.draw(border);
		} else {
			g.fill(border);
			g.setColor(Color.WHITE);
		}
		if ((s & 4) != 0) {
			border.setFrame(12, 12, w - 24, h - 24);
			g.draw(border);
		}
		g.setFont(new Font("Serif SansSerif Monospaced Dialog".split(" ")[(font - 1) % 4], (font - 1) / 4, 52));
		for (int i = 0; i < input.length(); i++) {
			g.drawString(input.substring(i, i + 1), 24, 70 + i * 60);
		}
		var out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, format, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		String path = "qianming/" + images.size() + "." + format;
		images.put("/" + path, out.toByteArray());
		return server.getURI() + path;
	}
}
