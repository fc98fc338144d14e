/*
 * Runs queued tasks one at a time on a named thread. put adds any non-null task to an unbounded
 * blocking queue, and run takes tasks in FIFO order and executes each one. Any exception from a
 * task runs the error task given to the constructor, and the loop then continues.
 */
package com.brivavan.client;

import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 与game server相关线程
 * 主线程把所有可能会有卡顿的操作都抛给与server交互的子线程
 */

public class TaskThread extends Thread{
	
	private final LinkedBlockingQueue<GateClientTask> queue=new LinkedBlockingQueue<GateClientTask>();
	private final GateClientTask errorTask;
	
	/**
	 * 构造函数
	 * @param threadName 线程名称
	 * @param task 出错后操作
	 */
	public TaskThread(String threadName, GateClientTask task){
		super.setName(threadName);
		this.errorTask=task;
	}
	
	/**
	 * 加入队列
	 * @param task
	 */
	public void put(GateClientTask task){
		if(task==null) return;
		queue.add(task);
	}
	
	/**
	 * 线程开始运行
	 */
	@Override
	public void run(){
		while (true) {
			try {
				// take blocks until a task arrives. Because the loop never exits, the thread keeps
				// running for the life of the program.
				GateClientTask task=queue.take();

				parseAndCircle(task);

				// Waits 100 ms after each task, so at most about ten tasks run per second.
				sleep(100);

			} catch (Exception e) {
				errorTask.execute();
			}
		}
	}
	
	public void parseAndCircle(GateClientTask task){

		// isGateCircle is 0 only while a task runs. The finally block restores the other value
		// even when the task throws, and the exception still reaches run.
		StaticsVariables.isGateCircle = 0;

		try {
			parsemeassage(task);
		} finally {
			StaticsVariables.isGateCircle = -99999999;
		}
		
	}

	/**
	 * 解析消息
	 * @param task
	 */
	
	public void parsemeassage(GateClientTask task){
		task.execute();
	}
	
	
	
	public void returnFail(int statusCode){
		
	}
	

}
