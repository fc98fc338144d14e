/*
 * Before each test, installs NoScreenGdx and swaps Gdx.app for a proxy that runs posted replies at
 * once. It then starts a local StandInServer, registers and logs in "journal", and sets today's
 * day of month as the server date. Each test sends a reward request twice through send, which
 * records success or failure and, on success, runs the client's own rule on the save data; a fresh
 * login must then agree with the client copy. login replaces the session and save statics, so a
 * test's earlier sd keeps the pre-login copy for that comparison. After each test, Gdx.app and the
 * dialog type are put back.
 */
package com.brivavan.interstellar.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.brivavan.client.GateClient;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.entity.Mail;
import com.brivavan.user.interstellar.NoScreenGdx;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.TaskBiz;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.MonthSign_Def;
import com.brivavan.user.interstellar.def.TaskLogDayly_Def;
import com.brivavan.user.serverMessage.SessionView;
import com.ixrerel.utils.FCStatics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.function.BiConsumer;

import standin.server.StandInServer;

/**
 * The journal's reward jobs as UI_SignIn, TaskItem and MailList send them: the request goes through
 * MessageParse and CommonUserClient to the stand-in, and on success the client applies its rule
 * to its own copy, which must then match what the next login brings.
 */
public class JournalJobTest {
	private StandInServer server;
	private Application app;
	private GateClient gate;
	/**
	 * Reset by each send and set by its FrontEvent, so they describe the latest request alone.
	 */
	private boolean succeeded, failed;

	@Before
	public void logIn() throws Exception {
		NoScreenGdx.install();
		// The render thread: MessageParse hands each reply over with postRunnable.
		app = Gdx.app;
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class }, (p, m, args) -> {
			if (m.getName().equals("postRunnable")) {
				((Runnable) args[0]).run();
			}
			Class<?> r = m.getReturnType();
			// Any other call returns its primitive return type's zero value, taken from a fresh
			// one-element array, or null; a null for an int or boolean method would fail on
			// unboxing.
			return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
		});
		server = new StandInServer();
		FCStatics.SERVER_HOST = "http://127.0.0.1:" + server.start(0) + StandInServer.GATE_PATH;
		gate = new GateClient();
		assertEquals(0, gate.register("journal", "secret").getStatus());
		login();
		assertEquals(0, StaticsVariables.client.changeNike(StaticsVariables.sessionView.getSessionId(), "Ace"));
		// Taken from the local clock, 1 to 31; the sign-in test indexes the month's flags with it
		// minus 1, e.g. the 15th is index 14.
		StaticsVariables.serverDate = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	@After
	public void stop() {
		server.stop();
		Gdx.app = app;
		StaticsVariables.dialogType = 0;
	}

	private SaveData login() {
		LoginResponse login = gate.login("journal", "secret");
		// A new gate key and client each time, so the reply is the server's current state.
		StaticsVariables.client = new CommonUserClient(login.getServers().get(0).getHttpurl());
		Message m = StaticsVariables.client.sendAndReader(CommonUserClient.ResultBodyType.SESSIONVIEW, 10070013, new C_LoginRequest(login.getKey(), true, "", 1, 0));
		assertEquals(0, m.getStatus());
		StaticsVariables.sessionView = (SessionView) m.getBody();
		StaticsVariables.savedata[0] = StaticsVariables.sessionView.sd;
		return StaticsVariables.savedata[0];
	}

	private void send(int cmd, Object arg, Runnable onSuccess) {
		send(cmd, arg, (parameters, message) -> onSuccess.run());
	}

	private void send(int cmd, Object arg, BiConsumer<Object[], Message> onSuccess) {
		succeeded = failed = false;
		// The session id comes first, followed by the argument when there is one.
		Object[] data = arg == null ? new Object[] { StaticsVariables.sessionView.getSessionId() }
				: new Object[] { StaticsVariables.sessionView.getSessionId(), arg };
		// The tests read the flags right after parse returns, relying on the proxy's postRunnable
		// to run the handler on this thread.
		MessageParse.instance.parse(new ClientMessage(CommonUserClient.ResultBodyType.NONE, cmd, data, new FrontEvent() {
			@Override
			public void handlerSucess(Object[] parameters, Message message) {
				// The rule runs before the flag is set, so an exception in it leaves succeeded
				// false.
				onSuccess.accept(parameters, message);
				succeeded = true;
			}

			@Override
			public void handlerFail(Object[] parameters, Message message) {
				failed = true;
			}
		}));
	}

	@Test
	public void todaysSignInGivesItsRewardOnce() {
		SaveData sd = StaticsVariables.savedata[0];
		assertTrue(UserBiz.canSigninToday(sd, StaticsVariables.serverDate));
		int coins = sd.userData.commonUser.coin;
		// The sign-in button's request, and checkinSuccess's rule on success.
		send(10110001, null, () -> UserBiz.signinToday(StaticsVariables.savedata[0], StaticsVariables.serverDate));
		assertTrue(succeeded);
		// Row 0's item is 1040000, the one whose GainNum is compared with coins in the next check.
		assertEquals(1040000, MonthSign_Def.datas[0].GainItemID);
		assertEquals(coins + MonthSign_Def.datas[0].GainNum, sd.userData.commonUser.coin);
		// The button now shows dialog 36 instead of sending; a request all the same is refused.
		assertFalse(UserBiz.canSigninToday(sd, StaticsVariables.serverDate));
		send(10110001, null, () -> UserBiz.signinToday(StaticsVariables.savedata[0], StaticsVariables.serverDate));
		// The second request fails, and the coin check after login shows the server gave the
		// reward once.
		assertTrue(failed);

		SaveData again = login();
		assertEquals(1, again.signInData.getSignInNum());
		// Today's flag sits at serverDate - 1 in the month's array.
		assertTrue(again.signInData.getIsSignIned()[StaticsVariables.serverDate - 1]);
		assertEquals(sd.userData.commonUser.coin, again.userData.commonUser.coin);
	}

	@Test
	public void finishedDailyTaskGivesItsRewardOnce() {
		SaveData sd = StaticsVariables.savedata[0];
		// The login task (row 1) is done on the day's first login; the arena task is not.
		int login = TaskLogDayly_Def.datas[1].WangRuiID;
		int arena = TaskLogDayly_Def.datas[2].WangRuiID;
		assertEquals(TaskBiz.TaskState.FINISHED, sd.taskData.dailyTaskState[1]);
		int coins = sd.userData.commonUser.coin;
		// TaskItem's claim, and getDialyTaskReward's rule on success.
		Runnable reward = () -> TaskBiz.getDaylyTaskReward(StaticsVariables.savedata[0], TaskLogDayly_Def.datas[1]);
		send(10080013, login, reward);
		assertTrue(succeeded);
		assertEquals(coins + TaskLogDayly_Def.datas[1].GainNum, sd.userData.commonUser.coin);
		assertEquals(TaskBiz.TaskState.REWARDED, sd.taskData.dailyTaskState[1]);
		send(10080013, login, reward);
		assertTrue(failed);
		// The arena task is refused like the repeated claim.
		send(10080013, arena, reward);
		assertTrue(failed);

		SaveData again = login();
		assertEquals(TaskBiz.TaskState.REWARDED, again.taskData.dailyTaskState[1]);
		assertEquals(sd.userData.commonUser.coin, again.userData.commonUser.coin);
	}

	@Test
	public void takenMailAttachmentLeavesTheList() {
		SaveData sd = StaticsVariables.savedata[0];
		StaticsVariables.mail = StaticsVariables.sessionView.getServerMailView();
		// A new account's mail view holds one mail that can still be received.
		assertEquals(1, StaticsVariables.mail.serverMails.size());
		Mail gift = StaticsVariables.mail.serverMails.get(0);
		assertEquals(Mail.STATUS_CAN_RECEIVE, gift.status);
		int crystals = sd.userData.getCrystal();
		// The claim button of MailList, with its success handler; dialog 59 is the one already
		// up, so setDialog leaves the (absent) dialog screen alone.
		StaticsVariables.dialogType = 59;
		// getMailRewardSuccess takes the parameters and the message, so it fits the BiConsumer
		// overload.
		send(10060009, gift.uuid, ClientFunctions::getMailRewardSuccess);
		assertTrue(succeeded);
		assertTrue(StaticsVariables.mail.serverMails.isEmpty());
		// The mail adds 100 crystals, and the handler removes it from the shared list.
		assertEquals(crystals + 100, sd.userData.getCrystal());
		send(10060009, gift.uuid, ClientFunctions::getMailRewardSuccess);
		assertTrue(failed);

		SaveData again = login();
		// login replaced sessionView, so this mail view is the server's, with the taken mail gone.
		assertTrue(StaticsVariables.sessionView.getServerMailView().serverMails.isEmpty());
		assertEquals(sd.userData.getCrystal(), again.userData.getCrystal());
		assertEquals(sd.userData.commonUser.coin, again.userData.commonUser.coin);
	}
}
