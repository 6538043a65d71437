/*
 * Runs a background HandlerThread that appends log lines to one file, so callers never block on
 * disk I/O. Calls to log and checkSize become messages; until the looper is ready they are parked
 * in pending under lock. onLooperPrepared hands them to the new handler and then opens the writer,
 * so nothing is handled before the file is open. Each append reschedules a flush five seconds out.
 * A size check over one MiB deletes the file and reopens it with a fresh header, and an I/O error
 * drops the writer so later lines are discarded.
 */
package com.bralefen.sdk.base.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bralefen.sdk.hjbase.env.AppEnv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class LogWorker extends HandlerThread implements Handler.Callback {
    final static int MSG_APPEND_LOG = 1000;
    final static int MSG_QUIT_LOG = 2000;
    final static int MSG_FLUSH_LOG = 3000;
    final static int MSG_SIZE_CHECK = 4000;
    /**
     * 1 MiB, 1,048,576 bytes; the size check acts only when the file is strictly larger than this.
     */
    static final int MAX_FILE_SIZE = 1 * 1024 * 1024;
    final FileLogger owner;
    protected Handler handler;
    private BufferedWriter writer;
    /**
     * Guards the creation of handler against pending, so a message is either buffered before the
     * handoff or sent straight to the new handler.
     */
    private final Object lock = new Object();
    /**
     * Holds messages sent before the looper exists; it is null again once drained.
     */
    private ArrayList<Message> pending;
    private File logFile;
    /**
     * The formatter and the Date are reused for every timestamp; only handleMessage touches them,
     * on the worker thread.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    private Date date = new Date();

    LogWorker(FileLogger owner, File logFile) {
        super("logger");
        this.owner = owner;
        this.logFile = logFile;
        // Starting the thread here is why sendMessage must cope with handler still being null.
        start();
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        synchronized (lock) {
            handler = new Handler(getLooper(), this);
            // These messages are queued before openWriter runs, but the loop only begins after
            // this method returns, so they are handled once the writer exists.
            if (pending != null) {
                for (Message m : pending) {
                    handler.sendMessage(m);
                }
                pending.clear();
                pending = null;
            }
        }
        openWriter();
    }

    protected final void sendWithArgs(int what, Object... args) {
        sendMessage(what, 0, 0, 0, args);
    }

    // the second value is passed as arg1 of the message, the message itself is sent without delay
    protected final void sendDelayed(int what, int arg1) {
        sendMessage(what, 0, arg1, 0, 0);
    }

    /**
     * Reads handler once without the lock as a fast path; if it is null, it rechecks under lock so
     * a message racing with onLooperPrepared lands either in pending or in the handler's queue.
     */
    protected void sendMessage(int what, int delay, int arg1, int arg2, Object... args) {
        if (handler != null) {
            handler.sendMessageDelayed(Message.obtain(null, what, arg1, arg2, args), delay);
        } else {
            synchronized (lock) {
                if (handler != null) {
                    handler.sendMessageDelayed(handler.obtainMessage(what, arg1, arg2, args), delay);
                    return;
                }
                if (pending == null) {
                    pending = new ArrayList<Message>();
                }
                Message msg = Message.obtain(null, what, arg1, arg2, args);
                pending.add(msg);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SIZE_CHECK:
                if (logFile != null && logFile.length() > MAX_FILE_SIZE) {
                    closeAndDelete();
                    openWriter();
                }
                break;
            case MSG_APPEND_LOG:
                if (writer != null) {
                    Object[] args = (Object[]) msg.obj;
                    // The timestamp was taken by the caller in log, so it reflects when the call
                    // was made, not when the line is written.
                    long timeInMillis = (Long) args[0];
                    String tag = (String) args[1];
                    String message = (String) args[2];
                    Throwable tr = (Throwable) args[3];
                    date.setTime(timeInMillis);
                    try {
                        // Line format is the timestamp, a space, the tag, two spaces, then the
                        // message and a space when present; a throwable follows on its own lines.
                        writer.write(dateFormat.format(date));
                        writer.write(' ');
                        writer.write(tag);
                        writer.write("  ");
                        if (message != null) {
                            writer.write(message);
                            writer.write(' ');
                        }
                        if (tr != null) {
                            writer.newLine();
                            writer.write(LogUtils.throwableToString(tr));
                        }
                        writer.newLine();
                        // Debounces flushing: each append cancels the pending flush and schedules
                        // one 5000 ms later, so a burst of lines is flushed once after it ends.
                        handler.removeMessages(MSG_FLUSH_LOG);
                        sendMessage(MSG_FLUSH_LOG, 5000, 0, 0);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // After a write error the writer is dropped, and appends are skipped until
                        // openWriter runs again after an oversized file is deleted.
                        writer = null;
                    }
                }
                break;
            case MSG_QUIT_LOG:
                // Discards every queued message, including unwritten appends, before stopping the
                // looper.
                handler.removeCallbacksAndMessages(null);
                quit();
                break;
            case MSG_FLUSH_LOG:
                if (writer != null) {
                    try {
                        writer.flush();
                    } catch (IOException e) {
                        writer = null;
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void openWriter() {
        if (logFile != null) {
            File dir = logFile.getParentFile();
            // A plain file sitting where the log directory should be is removed so mkdirs can
            // create the directory.
            if (dir.isFile()) {
                dir.delete();
            }
            if (!dir.isDirectory()) {
                dir.mkdirs();
            }
            try {
                // Checked before FileWriter creates the file, so the header is written only for a
                // new or just deleted file; the writer opens in append mode.
                boolean needWriteHeader = !logFile.exists();
                writer = new BufferedWriter(new FileWriter(logFile, true));
                if (needWriteHeader) {
                    writeHeader();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The header lists package, SDK version and model, then every declared field of Build and
     * Build.VERSION read by reflection, and is flushed at once.
     */
    private void writeHeader() throws IOException {
        StringBuilder headBuilder = new StringBuilder();
        headBuilder.append("## App info").append('\n');
        headBuilder.append("PACKAGE=").append(AppEnv.getPackageName()).append('\n');
        headBuilder.append("VERSION=").append(AppEnv.getSDKVersionName()).append('\n');
        headBuilder.append("MODEL=").append(Build.MODEL).append('\n');
        headBuilder.append("## Build values").append('\n');
        dumpFields(Build.class, headBuilder);
        headBuilder.append("## Build.VERSION values").append('\n');
        dumpFields(Build.VERSION.class, headBuilder);
        headBuilder.append('\n');
        writer.write(headBuilder.toString());
        writer.flush();
    }

    public void log(String tag, String message, Throwable tr) {
        sendWithArgs(MSG_APPEND_LOG, System.currentTimeMillis(), tag, message, tr);
    }

    public void checkSize() {
        sendDelayed(MSG_SIZE_CHECK, 0);
    }

    private void closeAndDelete() {
        if (writer != null) {
            try {
                writer.flush();
                writer.close();
                writer = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Deleting the file makes the next openWriter start a new file with a header.
        if (logFile != null && logFile.exists()) {
            logFile.delete();
        }
    }

    /**
     * Accepts a Class, whose static fields are read with a null receiver, or an instance, whose
     * own class's fields are read; each field becomes a name=value line, with null printed as
     * null.
     */
    private void dumpFields(Object object, StringBuilder builder) {
        final Class<?> klass = object instanceof Class<?> ? (Class<?>) object : object.getClass();
        final Object obj = object instanceof Class<?> ? null : object;
        for (Field f : klass.getDeclaredFields()) {
            try {
                f.setAccessible(true);
                builder.append(f.getName()).append("=");
                Object value = f.get(obj);
                builder.append(value == null ? "null" : value.toString());
                builder.append("\n");
            } catch (Throwable e) {
            }
        }
    }
}
