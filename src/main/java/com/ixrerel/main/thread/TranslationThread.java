/*
 * Every 500 milliseconds, while both chat lists exist, gameStatus is 84 and auto-translate is on,
 * fills in missing translations for world and legion chat messages. The target language is the one
 * chosen by Sys.getLan(). A stored non-empty result stops further requests for that message and
 * language. Any exception, including one from translation, is swallowed and the outer loop carries
 * on.
 */
package com.ixrerel.main.thread;

import com.brivavan.engine.Sys;
import com.brivavan.user.client.interstellar.Chat;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.utils.TranslateUtil;

/**
 * 聊天翻译线程
 */
public class TranslationThread extends StaticsVariables implements Runnable{
	@Override
	public void run() {
		while (true) {
			try {
				if (c_world_chats != null && c_legion_chats != null  && gameStatus == 84 && localUserData.isAutoTranslate) {
					//世界聊天
					for (int i = 0; i < c_world_chats.size(); i++) {
						Chat chat = c_world_chats.get(i);
						// Set when the text contains ':', '/' or '='; such messages are never
						// translated, so "see /help" is skipped.
						boolean ifContinue = false;
						for (int j = 0; j < chat.content.length(); j++) {
							if (chat.content.charAt(j) == ':' || chat.content.charAt(j) == '/' || chat.content.charAt(j) == '=') {
								ifContinue = true;
								break;
							}
						}
						if (ifContinue) {
							continue;
						}
						// Language values 0, 1 and 2 map to zh-CN, zh-TW and en. Any other value
						// leaves the message untouched.
						switch (Sys.getLan()) {
							case 0:{
								if (chat.getAfterTranslateContentCN() == null || chat.getAfterTranslateContentCN().equals("")) {
									chat.setAfterTranslateContentCN(TranslateUtil.translate(chat.content, "zh-CN"));
								}
								break;
							}
							case 1:{
								if (chat.getAfterTranslateContentTW() == null || chat.getAfterTranslateContentTW().equals("")) {
									chat.setAfterTranslateContentTW(TranslateUtil.translate(chat.content, "zh-TW"));
								}
								break;
							}
							case 2:{
								if (chat.getAfterTranslateContentEN() == null || chat.getAfterTranslateContentEN().equals("")) {
									chat.setAfterTranslateContentEN(TranslateUtil.translate(chat.content, "en"));
								}
								break;
							}
						}
					}
					//军团聊天
					for (int i = 0; i < c_legion_chats.size(); i++) {
						Chat chat = c_legion_chats.get(i);
						boolean ifContinue = false;
						for (int j = 0; j < chat.content.length(); j++) {
							if (chat.content.charAt(j)==':' || chat.content.charAt(j) == '/' || chat.content.charAt(j) == '=') {											
								ifContinue = true;
								break;
							}
						}
						if (ifContinue) {
							continue;
						}
						switch (Sys.getLan()) {
							case 0:{
								if (chat.getAfterTranslateContentCN() == null || chat.getAfterTranslateContentCN().equals("")) {
									chat.setAfterTranslateContentCN(TranslateUtil.translate(chat.content, "zh-CN"));
								}
								break;
							}
							case 1:{
								if (chat.getAfterTranslateContentTW() == null || chat.getAfterTranslateContentTW().equals("")) {
									chat.setAfterTranslateContentTW(TranslateUtil.translate(chat.content, "zh-TW"));
								}
								break;
							}
							case 2:{
								if (chat.getAfterTranslateContentEN() == null || chat.getAfterTranslateContentEN().equals("")) {
									chat.setAfterTranslateContentEN(TranslateUtil.translate(chat.content, "en"));
								}
								break;
							}
							}
					}
				}
				Thread.sleep(500);
			} catch (Exception e) {
			}
		}
	}
}
