/*
 * Runs reward tasks against the server. execTask checks a privilege switch and the ticket data
 * carried on a response bean, stores that ticket under the task id, and builds a TaskReqBean if
 * the schedule kept in preferences allows it. The bean is wrapped in a TaskRunnable and run on a
 * shared fixed thread pool, where it becomes a ModelRequest with post parameters for the task
 * endpoint, queued through HttpClient. A non-null response writes back the task's next start time
 * and the user's level and experience, while failures are dropped. A single lazily created
 * instance owns the pool, so all callers share the same threads.
 */
package com.bralefen.sdk.hjbase.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bralefen.sdk.base.thread.NamedThreadFactory;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;
import com.bralefen.sdk.hjbase.utils.UserUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 任务管理类
 */
public class TaskManager {
    public static final String TAG = TaskManager.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private volatile static TaskManager instance;

    private final ThreadFactory threadFactory;

    private final Executor executor;

    private TaskManager() {
        this.threadFactory = new NamedThreadFactory(10);
        // The pool size is twice the processor count, so a 4-core device gets 8 threads.
        this.executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2, threadFactory);
    }

    public static TaskManager getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each creating a manager.
        if (null == instance) {
            synchronized (TaskManager.class) {
                if (null == instance) {
                    instance = new TaskManager();
                }
            }
        }

        return instance;
    }

    /**
     * 任务Id
     */
    public static class TaskId {
        /**
         * These are plain static ints set in the static block, not constants, so they can be
         * reassigned at runtime and cannot serve as switch case labels.
         */
        public static int Login, Share, SendDanMu, StartLive, WatchLive;

        static {
            Login = 10;
            Share = 11;
            SendDanMu = 9;
            StartLive = 8;
            WatchLive = 7;
        }
    }

    /**
     * 任务请求Bean
     */
    public static class TaskReqBean implements Parcelable {

        public int taskid;
        public String uid;
        public String ticket;
        public String ext;

        public TaskReqBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is uid, taskid, ticket, ext, and the Parcel constructor reads in
            // exactly this order, so a new field must go at the same position in both.
            dest.writeString(this.uid);
            dest.writeInt(this.taskid);
            dest.writeString(this.ticket);
            dest.writeString(this.ext);
        }

        protected TaskReqBean(Parcel in) {
            this.uid = in.readString();
            this.taskid = in.readInt();
            this.ticket = in.readString();
            this.ext = in.readString();
        }

        public static final Creator<TaskReqBean> CREATOR = new Creator<TaskReqBean>() {
            @Override
            public TaskReqBean createFromParcel(Parcel source) {
                return new TaskReqBean(source);
            }

            @Override
            public TaskReqBean[] newArray(int size) {
                return new TaskReqBean[size];
            }
        };
    }

    /**
     * 任务响应Bean
     */
    public static class TaskRespBean extends BaseBean {

        public String uid;
        public int amount;
        public int level;
        public int exp;
        /**
         * Stored by PreferenceManager as the next start time for the task that produced this
         * response.
         */
        public long starttime;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The base class fields go first to match the super(in) call that the Parcel
            // constructor makes before reading these fields.
            super.writeToParcel(dest, flags);
            dest.writeString(this.uid);
            dest.writeInt(this.amount);
            dest.writeInt(this.level);
            dest.writeInt(this.exp);
            dest.writeLong(this.starttime);
        }

        public TaskRespBean() {
        }

        protected TaskRespBean(Parcel in) {
            super(in);
            this.uid = in.readString();
            this.amount = in.readInt();
            this.level = in.readInt();
            this.exp = in.readInt();
            this.starttime = in.readLong();
        }

        public static final Creator<TaskRespBean> CREATOR = new Creator<TaskRespBean>() {
            @Override
            public TaskRespBean createFromParcel(Parcel source) {
                return new TaskRespBean(source);
            }

            @Override
            public TaskRespBean[] newArray(int size) {
                return new TaskRespBean[size];
            }
        };
    }

    static final class TaskRunnable implements Runnable {

        ModelRequestListener<TaskRespBean> listener;
        TaskReqBean bean;
        final TaskManager manager;

        TaskRunnable(TaskManager manager, TaskReqBean bean, ModelRequestListener listener) {
            this.manager = manager;
            this.bean = bean;
            this.listener = listener;
        }

        @Override
        public void run() {
            // With a null bean the run does nothing: no request is sent and the listener is never
            // called.
            if (null != bean) {
                ModelRequest request = new ModelRequest(1, HttpConstant.TASK.exeTask, listener);
                request.addPostParameter("uid", bean.uid);
                request.addPostParameter("taskid", String.valueOf(bean.taskid));
                request.addPostParameter("ticket", bean.ticket);
                // ext is optional; a null or empty value leaves the parameter out rather than
                // sending an empty string.
                if (!TextUtils.isEmpty(bean.ext)) {
                    request.addPostParameter("ext", bean.ext);
                }

                // This only queues the request, so the pool thread returns at once and the HTTP
                // call runs asynchronously through HttpClient.
                HttpClient.addRequest(request);
            }
        }
    }

    private void runTask(TaskReqBean bean, ModelRequestListener<TaskRespBean> listener) {
        TaskRunnable runnable = new TaskRunnable(this, bean, listener);
        // Moves request building off the caller's thread onto the shared pool.
        this.executor.execute(runnable);
    }

    public void execTask(int taskId, BaseBean bean) {
        // Passes a null ext, so calls in this form never send an ext parameter.
        execTask(taskId, bean, null);
    }

    public void execTask(final int taskid, BaseBean bean, String ext) {
        // With the switch off, all task execution is skipped silently and nothing is stored.
        if (!PreferenceManager.getPrivilegeSwitch()) {
            return;
        }

        // A null bean, a null ticket list or an empty list each return before anything is stored.
        if (null == bean || null == bean.taskticket || bean.taskticket.isEmpty()) {
            return;
        }

        // Only the first ticket entry is used; any later entries are ignored.
        String ticket = bean.taskticket.get(0).ticket;
        long time = bean.time;

        // A time of zero counts as missing and skips the task.
        if (TextUtils.isEmpty(ticket) || 0 == time) {
            return;
        }

        // The ticket is saved before the schedule check, so it is stored even when the task does
        // not run this time.
        PreferenceManager.setTaskTicketByTaskId(taskid, ticket);

        // PreferenceManager decides from the task id and the bean's time whether the task may run
        // now.
        if (PreferenceManager.isCanExecTaskByTaskId(taskid, time)) {
            TaskReqBean reqBean = new TaskReqBean();
            reqBean.uid = UserUtils.getUserId();
            reqBean.taskid = taskid;
            // Reads back the ticket that was stored above for this task id.
            reqBean.ticket = PreferenceManager.getTaskTicketByTaskId(taskid);
            if (!TextUtils.isEmpty(ext)) {
                reqBean.ext = ext;
            }

            runTask(reqBean, new ModelRequestListener<TaskRespBean>() {
                @Override
                public void onResponse(TaskRespBean stringBaseHttpResult) {
                    // A null result leaves the stored start time, level and experience as they
                    // were.
                    if (null != stringBaseHttpResult) {
                        PreferenceManager.setNextStartTimeByTaskId(taskid, stringBaseHttpResult.starttime);
                        UserUtils.setUserLevel(stringBaseHttpResult.level);
                        UserUtils.setUserExp(stringBaseHttpResult.exp);
                    }
                }

                @Override
                public void onFailure(HttpError httpError, int i, String s) {

                }
            });
        }
    }
}
