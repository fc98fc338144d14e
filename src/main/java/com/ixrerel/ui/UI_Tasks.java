/*
 * Shows the journal screen: four tabs for tasks, battle reports, system mail and activities, each
 * with a scrollable list and a badge count. Opening or switching to a tab goes through
 * setDailyTask_Label, which rebuilds or rewinds that tab's list and sends any server request for
 * it. The task list is built from the save data in savedata[0], placing claimable daily and
 * one-time tasks before all others. Touches inside the list area are routed to the active list for
 * the whole gesture, while other releases select a tab or another screen. Each HUD frame redraws
 * the badge counts, so those counters must stay cheap.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.interstellar.ui.list.impl.ActivityList;
import com.brivavan.interstellar.ui.list.impl.BattleInfoList;
import com.brivavan.interstellar.ui.list.impl.MailList;
import com.brivavan.interstellar.ui.list.impl.TaskItem;
import com.brivavan.interstellar.ui.list.impl.TaskList;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.S_GetTaskInfo;
import com.brivavan.user.entity.Mail;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.TaskBiz;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.TaskLogDayly_Def;
import com.brivavan.user.interstellar.def.TaskLogOnce_Def;
import com.ixrerel.main.InterstellarCover;

import java.util.ArrayList;

public class UI_Tasks extends AllUI {

    public TaskList taskList;
    public BattleInfoList battleInfoList;
    public MailList mailList;
    public ActivityList activityList;

    // 任务页签(任务，战报，邮箱，活动)
    public final int DAILYTASK_LABEL_任务提示 = 0;
    public final int DAILYTASK_LABEL_战斗日志 = 1;
    public final int DAILYTASK_LABEL_系统邮件 = 2;
    public final int DAILYTASK_LABEL_活动信息 = 3;
    /**
     * Index of the tab now shown, or -1 before the first selection; paintHUD, the touch handlers
     * and setDailyTask_Label all branch on it.
     */
    public int dailyTask_Label = -1;

    /**
     * Set only when a press lands in the list area (curHUDArea[4]), so drag and release stay with
     * the list even if the finger leaves it; ReleasedHUD clears it.
     */
    public boolean listPressed;

    // 列表项的高度
    public final int itemHeight = 90;
    public int startTitleX = 110;
    /**
     * Reset to -1 on every tab change.
     */
    public int getBtnIndex = -1;

    public int selOnceID = -1;
    /**
     * Indexed by a one-time task's TaskType; holds the index into TaskLogOnce_Def.datas of the
     * first definition of that type not yet rewarded, or -1. Any TaskType must be below 20.
     */
    public int[] onceTaskKind = new int[20];
    public int taskTipNum = 0;

    /**
     * Pool of task rows; initTaskList refills it with 300 fresh items and setTaskStatus claims
     * them in order.
     */
    public ArrayList<TaskItem> taskItems = new ArrayList<>();

    @Override
    public void init() {
        super.init();
        curImgHUD = new Playerr(Sys.spriteRoot + "UI_mailrenwu", true, true, false);
        curHUDArea = curImgHUD.getAction(0).getFrame(0).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
        // Clearing the label first is needed because setDailyTask_Label returns early when the
        // label is unchanged; without it a reopened screen would skip rebuilding the task list.
        dailyTask_Label = -1;
        setDailyTask_Label(DAILYTASK_LABEL_任务提示);
        // Mail and activity lists are only built when there is data; otherwise the null checks in
        // paint and touch handling leave those tabs empty.
        if (mail.serverMails.size() > 0) {
            initMailList();
        }
        if (mail.affiches2.size() > 0) {
            initActivityList();
        }
    }

    /**
     * Lists every daily and one-time task in four passes so that claimable entries (status 3) come
     * first. Daily tasks then one-time tasks, then the rest (status 2 or 4) in the same order.
     * Because the status checks only return 2, 3 or 4, each task with a valid ID lands in exactly
     * one pass. Example: daily states [2, 3] and one one-time task with state 3 give positions 0
     * for daily #1, 1 for the one-time task and 2 for daily #0.
     */
    public void initTaskList() {
        taskItems.clear();
        // Capacity of 300 rows; setTaskStatus only fills unused slots, so entries beyond that find
        // no slot while taskNum still counts them.
        for (int i = 0; i < 300; i++) {
            taskItems.add(new TaskItem());
        }
        int taskNum = 0;
        for (int i = 0; i < savedata[0].taskData.dailyTasks.length; i++) {
            int taskId = TaskLogDayly_Def.getID(savedata[0].taskData.dailyTasks[i]);
            // A negative ID means the daily slot holds no task definition, so it gets no row.
            if (taskId < 0) {
                continue;
            }
            if (isCanGetDailyReward(savedata[0], i) == 3) {
                setTaskStatus((byte) 0, i, taskId, taskNum, isCanGetDailyReward(savedata[0], i));
                taskNum++;
            }
        }
        // Refreshed here so the one-time passes use current reward history rather than a stale
        // table.
        initOnceTaskKind();
        for (int i = 0; i < onceTaskKind.length; i++) {
            if (onceTaskKind[i] < 0) {
                continue;
            }
            if (isCanGetOnceReward(savedata[0], onceTaskKind[i]) == 3) {
                // For one-time tasks the definition index is passed both as kind and as task ID.
                setTaskStatus((byte) 1, onceTaskKind[i], onceTaskKind[i], taskNum, isCanGetOnceReward(savedata[0], onceTaskKind[i]));
                taskNum++;
            }
        }
        for (int i = 0; i < savedata[0].taskData.dailyTasks.length; i++) {
            int taskId = TaskLogDayly_Def.getID(savedata[0].taskData.dailyTasks[i]);
            if (taskId < 0) {
                continue;
            }
            byte taskState = isCanGetDailyReward(savedata[0], i);
            if (taskState == 2 || taskState == 4) {
                setTaskStatus((byte) 0, i, taskId, taskNum, isCanGetDailyReward(savedata[0], i));
                taskNum++;
            }
        }
        for (int i = 0; i < onceTaskKind.length; i++) {
            if (onceTaskKind[i] < 0) {
                continue;
            }
            byte taskState = isCanGetOnceReward(savedata[0], onceTaskKind[i]);
            if (taskState == 2 || taskState == 4) {
                setTaskStatus((byte) 1, onceTaskKind[i], onceTaskKind[i], taskNum, isCanGetOnceReward(savedata[0], onceTaskKind[i]));
                taskNum++;
            }
        }
        // The list widget is created once over the list area and reused; only its items and count
        // are replaced.
        if (taskList == null) {
            taskList = new TaskList(curHUDArea[4]);
        }
        taskList.setListItems(taskItems, itemHeight, true);
        // itemSum comes from the passes above, not from the size of the 300-slot pool.
        taskList.itemSum = taskNum;
    }

    public void initFightInfoList() {
        // Unlike the task list, these lists are rebuilt from scratch each time their init method
        // runs.
        battleInfoList = new BattleInfoList(curHUDArea[4]);
        battleInfoList.initData();
    }

    public void initMailList() {
        mailList = new MailList(curHUDArea[4]);
        mailList.initData();
    }

    public void initActivityList() {
        activityList = new ActivityList(curHUDArea[4]);
        activityList.initData();
    }

    /**
     * Claims the first unused item in taskItems and fills it; if none is free the call has no
     * effect.
     */
    public void setTaskStatus(byte type, int kind, int taskId, int position, byte status) {
        for (int i = 0; i < taskItems.size(); i++) {
            if (!taskItems.get(i).isInUse) {
                taskItems.get(i).setUse(type, kind, taskId, position, status);
                break;
            }
        }
    }

    /**
     * Rebuilds onceTaskKind. All slots are cleared to -1, then definitions are scanned in array
     * order and each type keeps the first definition whose WangRuiID is absent from
     * onceTaskRewarded. Example: if datas[0] and datas[1] both have TaskType 3 and only datas[0]'s
     * ID was rewarded, onceTaskKind[3] becomes 1.
     */
    public void initOnceTaskKind() {
        for (int i = 0; i < onceTaskKind.length; i++) {
            onceTaskKind[i] = -1;
        }
        for (int i = 0; i < TaskLogOnce_Def.datas.length; i++) {
            // A type that already has a pending definition keeps it; later definitions of that
            // type are ignored.
            if (onceTaskKind[TaskLogOnce_Def.datas[i].TaskType] >= 0) {
                continue;
            }
            boolean isHavedTask = false;
            for (int j = 0; j < savedata[0].taskData.onceTaskRewarded.size(); j++) {
                int id = savedata[0].taskData.onceTaskRewarded.get(j).intValue();
                if (TaskLogOnce_Def.datas[i].WangRuiID == id) {
                    isHavedTask = true;
                    break;
                }
            }
            if (!isHavedTask) {
                onceTaskKind[TaskLogOnce_Def.datas[i].TaskType] = i;
            }
        }
    }

    /**
     * 获得当前任务列表中的任务总数
     */
    public int getAllTaskNum() {
        // Counts claimed slots in the pool; this can differ from taskList.itemSum if the pool ran
        // out.
        int allNum = 0;
        for (int i = 0; i < taskItems.size(); i++) {
            if (taskItems.get(i).isInUse) {
                allNum++;
            }
        }
        return allNum;
    }

    public void setDailyTask_Label(int _AVCTask_Label) {
        // Repeated taps on the active tab do nothing, so requests are not re-sent and the list
        // keeps its scroll position.
        if (dailyTask_Label == _AVCTask_Label) {
            return;
        }
        dailyTask_Label = _AVCTask_Label;
        getBtnIndex = -1;
        switch (dailyTask_Label) {
            case DAILYTASK_LABEL_任务提示: {
                // Requests task info from the server for the current session; on success only
                // dailyMapInTime is copied into the save, and a failure is ignored.
                CommonUserClient.ResultBodyType bodyType = CommonUserClient.ResultBodyType.S_GetTaskInfo;
                Object[] obj1 = new Object[]{StaticsVariables.sessionView.getSessionId()};
                FrontEvent _evt = new FrontEvent() {
                    @Override
                    public void handlerSucess(Object objs[], Message msg) {
                        StaticsVariables.savedata[0].userData.dailyMapInTime = ((S_GetTaskInfo) msg.getBody()).dailyMapInTime;
                    }

                    @Override
                    public void handlerFail(Object objs[], Message msg) {
                    }
                };
                MessageManager.putClientMessage(new ClientMessage(bodyType, 10080023, obj1, _evt));
                // The task list is built from local save data right away and does not wait for the
                // reply.
                initOnceTaskKind();
                initTaskList();
                for (int i = 0; i < onceTaskKind.length; i++) {
                    int kind = onceTaskKind[i];
                }
                if (taskList != null) {
                    taskList.toBegin();
                }
                break;
            }
            case DAILYTASK_LABEL_战斗日志: {
                if (battleInfoList != null) {
                    battleInfoList.toBegin();
                }
                // Battle reports are requested only while newBattleFieldNum is non-negative, and
                // the request carries no callback.
                if (newBattleFieldNum >= 0) {
                    CommonUserClient.ResultBodyType bodyType = CommonUserClient.ResultBodyType.BATTLEINFO_ARRAYLIST;
                    Object[] param = new Object[]{sessionView.getSessionId()};
                    ClientMessage clientMessage = new ClientMessage(bodyType, 10020021,
                            param, null);
                    MessageManager.putClientMessage(clientMessage);
                }
                break;
            }
            case DAILYTASK_LABEL_系统邮件: {
                if (mailList != null) {
                    mailList.toBegin();
                }
                // The mail request's reply is handled by ClientFunctions.updateMailStatus;
                // mailList is only rewound here, not rebuilt.
                CommonUserClient.ResultBodyType bodyType = CommonUserClient.ResultBodyType.NONE;
                Object[] obj1 = new Object[]{sessionView.getSessionId()};
                FrontEvent _evt = new FrontEvent() {
                    @Override
                    public void handlerSucess(Object _objs[], Message _msg) {
                        ClientFunctions.updateMailStatus(_objs, _msg);
                    }

                    @Override
                    public void handlerFail(Object _objs[], Message _msg) {
                    }
                };
                MessageManager.putClientMessage(
                        new ClientMessage(bodyType, 10060003, obj1, _evt));
                break;
            }
            // The activity tab sends no request and only rewinds its list.
            case DAILYTASK_LABEL_活动信息: {
                if (activityList != null) {
                    activityList.toBegin();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 检测日常活动是否达成、是否领取
     * 2：未达成或VIP等级不足
     * 3：达成、可领取
     * 4：已领取
     */
    public byte isCanGetDailyReward(SaveData save, int index) {
        // Task ID and stored state are read from savedata[0] at this index, while the VIP level is
        // read from save.
        int taskId = TaskLogDayly_Def.getID(savedata[0].taskData.dailyTasks[index]);
        byte taskStatus = savedata[0].taskData.dailyTaskState[index];

        // Stored state 1 becomes 3 only if the VIP level is at least the task's VIPOnly, else 2;
        // state 2 becomes 4; anything else becomes 2. Example: state 1, VIP level 2, VIPOnly 3
        // gives 2.
        switch (taskStatus) {
            case 1:// 已达成，可领奖励
                if (save.userData.getVipLv() >= TaskLogDayly_Def.datas[taskId].VIPOnly) {// vip等级满足
                    return 3;
                } else {
                    return 2;
                }
            case 2:// 已领取
                return 4;
            default:// 默认，未完成
                return 2;
        }
    }

    /**
     * 检测触发任务是否达成、是否领取
     * 2：未达成或VIP等级不足
     * 3：达成、可领取
     * 4：已领取
     */
    public byte isCanGetOnceReward(SaveData save, int index) {
        // index is a position in TaskLogOnce_Def.datas (as stored in onceTaskKind), not a
        // TaskType; the state is looked up by the definition's WangRuiID and mapped as in the
        // daily check.
        int state = TaskBiz.getOnceTaskState(save, TaskLogOnce_Def.datas[index].WangRuiID);
        switch (state) {
            case 1:
                if (save.userData.getVipLv() >= TaskLogOnce_Def.datas[index].VIPOnly) {
                    return 3;
                } else {
                    return 2;
                }
            case 2:
                return 4;
            default:
                return 2;
        }
    }

    /**
     * 检测邮件是否有可领取的奖励
     */
    public boolean isCanGetLetterReward(SaveData save, int index) {
        // An out-of-range index gives false instead of failing. A mail counts only if it has
        // attached items and is in the receivable status.
        if (index >= 0 && index < mail.serverMails.size() && mail.serverMails.get(index).items.size() > 0
                && mail.serverMails.get(index).status == Mail.STATUS_CAN_RECEIVE) {

            return true;
        }

        else {
            return false;
        }
    }

    /**
     * 检测邮件是否可删除（没有奖励物品）
     */
    public boolean isCanDelLetter(SaveData save, int index) {
        // Deletable means the index is in range and the mail has no attached items, whatever its
        // status.
        return index >= 0 && index < mail.serverMails.size() && mail.serverMails.get(index).items.size() <= 0;
    }

    /**
     * Badge count for a tab index as used by paintHUD; an unknown index gives 0.
     */
    public int getUnReadNum(int index) {
        int unReadNum = 0;
        switch (index) {
            case DAILYTASK_LABEL_任务提示:
                unReadNum = getUnReadTaskNum();
                break;
            case DAILYTASK_LABEL_战斗日志:
                unReadNum = getUnReadBattleNum();
                break;
            case DAILYTASK_LABEL_系统邮件:
                unReadNum = getUnReadLetterNum();
                break;
            case DAILYTASK_LABEL_活动信息:
                unReadNum = getUnReadActiveNum();
                break;
            default:
                break;
        }
        return unReadNum;
    }

    /**
     * Always 0, so the activity tab never shows a badge.
     */
    public int getUnReadActiveNum() {
        int unReadNum = 0;

        return unReadNum;
    }

    // 获得未读任务数,用于页签红点
    public int getUnReadTaskNum() {
        int unReadNum = 0;
        // Counts claimable daily tasks, then claimable one-time tasks from onceTaskKind.
        for (int i = 0; i < savedata[0].taskData.dailyTasks.length; i++) {
            if (isCanGetDailyReward(savedata[0], i) == 3) {
                unReadNum++;
            }
        }
        // paintHUD calls this every frame, so the one-time table is only rebuilt when AllTime is a
        // multiple of 10; between rebuilds the last table is used.
        if (AllTime % 10 == 0) {
            initOnceTaskKind();
        }
        for (int i = 0; i < onceTaskKind.length; i++) {
            if (onceTaskKind[i] >= 0 && isCanGetOnceReward(savedata[0], onceTaskKind[i]) == 3) {
                unReadNum++;
            }
        }
        return unReadNum;
    }

    //获得未读战报数,用于页签红点
    public int getUnReadBattleNum() {
        int unReadNum = newBattleFieldNum;
        return unReadNum;
    }

    // 获得未读邮件数,用于页签红点
    public int getUnReadLetterNum() {
        int unReadNum = 0;
        for (int i = 0; i < mail.serverMails.size(); i++) {
            // A mail is counted once if it has a reward to claim or is unread, even when both
            // hold.
            if (isCanGetLetterReward(savedata[0], i) || mail.serverMails.get(i).status == Mail.STATUS_UNREAD) {
                unReadNum++;
            }
        }
        return unReadNum;
    }

    @Override
    public void run() {
        super.run();

    }

    @Override
    public void paint(Graphics g) {
        // The screen draws over the mission view, which is painted first.
        InterstellarCover.bigmission.paint(g);
    }

    @Override
    public void paintHUD(Graphics g) {

        // The mission HUD is drawn first and then dimmed by drawMengban, so the journal panel sits
        // on top.
        InterstellarCover.bigmission.paintHUD(g);
        drawMengban(g);

        curImgHUD.getAction(0).getFrameId(0).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
        font.drawString(g, curLan.journal, Global.halfHUDW, Global.halfHUDH - 265, 3, 0xff03cbea, 0xff00ffff, 28);

        // 绘制页签
        for (int i = 0; i < 4; i++) {
            curImgHUD.getAction(2).getFrameId(1).paintFrame(g, curHUDArea[i].centerX(), curHUDArea[i].centerY(), 0,
                    false, 1, 1);
            if (i == dailyTask_Label) {
                curImgHUD.getAction(2).getFrameId(0).paintFrame(g, curHUDArea[dailyTask_Label].centerX(),
                        curHUDArea[dailyTask_Label].centerY(), 0, false, 1, 1);
            }
            font.drawString(g, curLan.dailyTask[i], curHUDArea[i].centerX(), curHUDArea[i].centerY(), 3, 0xffffffff, 15);

            int unReadNum = getUnReadNum(i);
            // The badge sits 75 px right and 15 px above the tab centre and is hidden when the
            // count is 0.
            if (unReadNum > 0) {
                curImgHUD.getAction(12).getFrameId(0).paintFrame(g, curHUDArea[i].centerX() + 75,
                        curHUDArea[i].centerY() - 15, 0, true, 1, 1);
                font.drawString(g, unReadNum + " ", curHUDArea[i].centerX() + 75 + 3, curHUDArea[i].centerY() - 15, 3, 0xffffffff,
                        16);
            }
        }

        // 绘制列表底图
        int marginW = curImgHUD.getAction(13).getFrameId(1).getRectangle().getIntWidth() / 3;
        int marginH = curImgHUD.getAction(13).getFrameId(1).getRectangle().getIntHeight() / 3;
        float bgWidth = curHUDArea[4].getWidth() + 46;
        float bgHeight = curHUDArea[4].getHeight() + 44;
        curImgHUD.getAction(13).getFrameId(1).paintNinePatch(g,
                curHUDArea[4].centerX(), curHUDArea[4].centerY(),
                bgWidth, bgHeight, marginW, marginH);
        // Clipping to the list area keeps scrolled rows from drawing over the tabs; the clip is
        // reset after the active list has painted.
        clipF(g, curHUDArea[4].x, curHUDArea[4].y,
                curHUDArea[4].getWidth(),
                curHUDArea[4].getHeight());

        switch (dailyTask_Label) {
            case DAILYTASK_LABEL_任务提示:
                if (taskList != null) {
                    taskList.paint(g, 0, 0);
                }
                break;
            case DAILYTASK_LABEL_战斗日志:
                if (battleInfoList != null) {
                    battleInfoList.paint(g, 0, 0);
                }
                break;
            case DAILYTASK_LABEL_系统邮件:
                if (mailList != null) {
                    mailList.paint(g, 0, 0);
                }
                break;
            case DAILYTASK_LABEL_活动信息:
                if (activityList != null) {
                    activityList.paint(g, 0, 0);
                }
                break;
            default:
                break;
        }
        g.resetClip();
    }

    /**
     * Draws a reward item scaled by its table type. Type 0 first draws a weapon backdrop frame at
     * 0.8 and the item at 0.4 on top. Type 2 is drawn at 0.6 and raised 11 px. All others are
     * drawn at 0.8.
     */
    public void drawRewardIcon(Graphics g, int tableId, float x, float y) {
        float scaleX, scaleY, dy = 0;
        byte type = UserBiz.getTableIndex(tableId);
        switch (type) {
            case 0:
                StaticsVariables.weaponAnim.getAction(6).getFrameId(0).paintFrame(g, x, y, 0, true, 0.8f, 0.8f);
                scaleX = scaleY = 0.4f;
                break;
            case 2:
                scaleX = scaleY = 0.6f;
                dy = -11;
                break;
            default:
                scaleX = scaleY = 0.8f;
                break;
        }
        ItemPainter.drawItem(g, tableId, x, y + dy, scaleX, scaleY);
    }

    @Override
    public void PressedHUD(float x, float y, int touchId) {
        // Only presses inside the list area start a list gesture; other presses are judged on
        // release.
        if (curHUDArea[4].contains(x, y)) {
            listPressed = true;
            switch (dailyTask_Label) {
                case DAILYTASK_LABEL_任务提示:
                    if (taskList != null) {
                        taskList.pointerPressed(x, y);
                    }
                    break;
                case DAILYTASK_LABEL_战斗日志:
                    if (battleInfoList != null) {
                        battleInfoList.pointerPressed(x, y);
                    }
                    break;
                case DAILYTASK_LABEL_系统邮件:
                    if (mailList != null) {
                        mailList.pointerPressed(x, y);
                    }
                    break;
                case DAILYTASK_LABEL_活动信息:
                    if (activityList != null) {
                        activityList.pointerPressed(x, y);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void ReleasedHUD(float x, float y, int touchId) {
        // A gesture that began in the list always ends there, even if the finger is released over
        // a tab.
        if (listPressed) {
            switch (dailyTask_Label) {
                case DAILYTASK_LABEL_任务提示:
                    if (taskList != null) {
                        taskList.pointerReleased(x, y);
                    }
                    break;
                case DAILYTASK_LABEL_战斗日志:
                    if (battleInfoList != null) {
                        battleInfoList.pointerReleased(x, y);
                    }
                    break;
                case DAILYTASK_LABEL_系统邮件:
                    if (mailList != null) {
                        mailList.pointerReleased(x, y);
                    }
                    break;
                case DAILYTASK_LABEL_活动信息:
                    if (activityList != null) {
                        activityList.pointerReleased(x, y);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Tabs are tested before curHUDArea[5], so a release over an overlap selects the tab.
            if (curHUDArea[0].contains(x, y)) {
                setDailyTask_Label(DAILYTASK_LABEL_任务提示);
            } else if (curHUDArea[1].contains(x, y)) {
                setDailyTask_Label(DAILYTASK_LABEL_战斗日志);
            } else if (curHUDArea[2].contains(x, y)) {
                setDailyTask_Label(DAILYTASK_LABEL_系统邮件);
            } else if (curHUDArea[3].contains(x, y)) {
                setDailyTask_Label(DAILYTASK_LABEL_活动信息);
            }  else if (curHUDArea[5].contains(x, y)) {
                // Leaves this screen by switching the cover state to 47.
                InterstellarCover.setST((byte) 47);
            }
        }
        // Cleared after every release, so the next gesture starts fresh.
        listPressed = false;

    }

    @Override
    public void MoveHUD(float x, float y, int touchId) {
        // Drags are forwarded only during a list gesture; moves from presses outside the list are
        // ignored.
        if (listPressed) {
            switch (dailyTask_Label) {
                case DAILYTASK_LABEL_任务提示:
                    if (taskList != null) {
                        taskList.pointerDragged(x, y);
                    }
                    break;
                case DAILYTASK_LABEL_战斗日志:
                    if (battleInfoList != null) {
                        battleInfoList.pointerDragged(x, y);
                    }
                    break;
                case DAILYTASK_LABEL_系统邮件:
                    if (mailList != null) {
                        mailList.pointerDragged(x, y);
                    }
                    break;
                case DAILYTASK_LABEL_活动信息:
                    if (activityList != null) {
                        activityList.pointerDragged(x, y);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Input outside the HUD layer is ignored on this screen; all handling is in the HUD variants
     * above.
     */
    @Override
    public void Pressed(float x, float y, int touchId) {

    }

    @Override
    public void Released(float x, float y, int touchId) {
    }

    @Override
    public void Move(float x, float y, int touchId) {

    }

}
