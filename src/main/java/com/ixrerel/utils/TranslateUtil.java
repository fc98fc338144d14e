package com.ixrerel.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.MessageFormat;

import org.apache.commons.io.IOUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * google translate api用来获取google翻译内容
 */
public class TranslateUtil {
	/** 英语常量 */
	public static final String ENGLISH = "en";
	/** 中文常量 */
	public static final String CHINA = "zh-CN";
	/** 中文 台湾常量 */
	public static final String TAIWAN = "zh-TW";
	/** 日本语 */
	public static final String JAPAN = "ja";
	/** 德语常量 */
	public static final String GERMAN = "de";
	/** 俄语常量 */
	public static final String RUSSAN = "ru";
	/** 自动 */
	public static final String AUTO = "auto";

	public static String URL_TEMPLATE = "http://translate.google.cn/?langpair={0}&text={1}";

	public static final String ID_RESULTBOX = "result_box";

	public static final String ENCODING = "UTF-8";

	static {
		// Runs on class load and makes a live request, so the first use of the class waits on the
		// network.
		init优先国内();
	}

	/**
	 * Probes the .cn host with a real translation. Any exception, including a page without
	 * result_box, falls back to .com without testing it. The system property
	 * interstellar.translate (a template like the ones here) replaces both hosts.
	 */
	public static void init优先国内() {
		try {
			URL_TEMPLATE = System.getProperty("interstellar.translate", "http://translate.google.cn/?langpair={0}&text={1}");
			translate("国内", CHINA);
			System.out.println("国内翻译环境");
			return;
		} catch (Exception e) {}
		URL_TEMPLATE = System.getProperty("interstellar.translate", "http://translate.google.com/?langpair={0}&text={1}");
		System.out.println("国际翻译环境");
	}

	/**
	 * Mirror of the method above: .com is tried first, with .cn as the untested fallback.
	 */
	public static void init优先国际() {
		try {
			URL_TEMPLATE = "http://translate.google.com/?langpair={0}&text={1}";
			translate("国际", ENGLISH);
			System.out.println("国际翻译环境");
			return;
		} catch (Exception e) {}
		URL_TEMPLATE = "http://translate.google.cn/?langpair={0}&text={1}";
		System.out.println("国内翻译环境");
	}

	/**
	 * 英翻中
	 *
	 * @param key
	 * @return
	 */
	public static String enToCn(String key) {
		// Any failure yields "", which callers cannot tell from an empty translation; cnToEn
		// behaves the same.
		try {
			return translate(key, ENGLISH, CHINA);
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * 中翻英
	 *
	 * @param key
	 * @return
	 */
	public static String cnToEn(String key) {
		try {
			return translate(key, CHINA, ENGLISH);
		} catch (Exception e) {}
		return "";
	}

	/**
	 * 翻译指定内容为指定语言
	 *
	 * @param text
	 * @param to
	 * @return
	 * @throws Exception
	 */
	public static String translate(String text, String to) throws Exception {
		return translate(text, AUTO, to);
	}

	/**
	 * 从一种语言翻译到另一种
	 *
	 * @param text
	 * @param from
	 * @param to
	 * @return
	 * @throws Exception
	 */
	public static String translate(String text, String from, String to) throws Exception {
		InputStream in = null;
		// MessageFormat fills {0} with "from|to" and {1} with the text, both URL-encoded, so
		// "en|zh-CN" becomes "en%7Czh-CN".
		try {
			in = downloadAsStream(MessageFormat.format(URL_TEMPLATE, new Object[] { URLEncoder.encode(from + "|" + to, ENCODING), URLEncoder.encode(text, ENCODING) }));
			Document document = Jsoup.parse(in, ENCODING, "");
			// getElementById returns null when result_box is absent, so the resulting
			// NullPointerException reaches callers as a failure.
			return document.getElementById(ID_RESULTBOX).text();
		} finally {
			// closeQuietly ignores a null stream and close errors, so this block never replaces
			// the result or the original exception.
			IOUtils.closeQuietly(in);
		}
	}

	private static InputStream downloadAsStream(String url) throws IOException {
		URL u = new URL(url);
		URLConnection uc = u.openConnection();
		uc.setRequestProperty("User-agent", " Mozilla/4.0 (compatible; MSIE 7.0; Windows NT 6.1; Trident/4.0; SLCC2; .NET CLR 2.0.50727; .NET CLR 3.5.30729; .NET CLR 3.0.30729; SE 2.X MetaSr 1.0)");
		uc.setDoInput(true);
		// Connect and read timeouts bound how long a stalled host can block the caller.
		uc.setConnectTimeout(10000);
		uc.setReadTimeout(10000);
		uc.connect();
		return uc.getInputStream();
	}

	/**
	 * 将大陆简体 翻译为 中国台湾正体
	 *
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static String cn2tw(String key) throws Exception {
		// Unlike enToCn, this method and those below pass exceptions on to the caller.
		return TranslateUtil.translate(key, CHINA, TAIWAN);
	}

	/**
	 * 将中国台湾正体 翻译为 大陆简体
	 *
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static String tw2cn(String key) throws Exception {
		return TranslateUtil.translate(key, TAIWAN, CHINA);
	}

	/**
	 * 将英文 翻译为 中国台湾正体
	 *
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static String en2tw(String key) throws Exception {
		return TranslateUtil.translate(key, ENGLISH, TAIWAN);
	}

	/**
	 * 将中国台湾正体 翻译为 英文
	 *
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static String tw2en(String key) throws Exception {
		return TranslateUtil.translate(key, TAIWAN, ENGLISH);
	}

	/**
	 * 将日文 翻译为 中国台湾正体
	 *
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static String jp2tw(String key) throws Exception {
		return TranslateUtil.translate(key, JAPAN, TAIWAN);
	}

	/**
	 * 将中国台湾正体 翻译为 日文
	 *
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static String tw2jp(String key) throws Exception {
		return TranslateUtil.translate(key, TAIWAN, JAPAN);
	}


}
