/*
 * Reads responses from the connection on command and passes each one to the sender side as a type
 * 7 packet tagged with the current account. Commands arrive through a blocking queue: 0 starts a
 * read pass, 1 quits, and 2 does nothing on its own. A read pass drains pollResponse until it
 * returns null, then queues a type 13 event unless a command 2 is already waiting.
 */
package com.bralefen.comm.im;

import com.jaltelio.toutiao.util.Logger2;
import android.os.SystemClock;

import com.bralefen.comm.conn.protocol.Messages.ImResponse;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

class ReceiverThread extends Thread {
    private BlockingQueue<Integer> queue;

    final ImConnection connection;

    ReceiverThread(ImConnection connection) {
        queue = new LinkedBlockingQueue<Integer>();
        this.connection = connection;
    }

    public void enqueue(int command) {
        queue.offer(command);
    }

    @Override
    public void run() {
        Integer command = 0;

        while (!connection.stopped) {

            command = null;

            try {
                // Waits at most 300 s, so the stopped flag is rechecked at least every five
                // minutes even with no commands; an interrupt just leads to another check.
                command = queue.poll(300, TimeUnit.SECONDS);
            } catch (InterruptedException exc) {

            }

            if (command == null) {
                continue;
            }

            if (command == 0) {
                Logger2.info("Conn_2080", "reading");

                while (!connection.stopped) {
                    // The account is read before polling, so each response is tagged with the
                    // account active when it was read, and SenderThread drops those tagged with a
                    // previous account.
                    String account = connection.account.getAccountId();

                    ImResponse resp = connection.pollResponse();
                    if (resp != null) {
                        Packet p = new Packet((byte) 7, resp);
                        p.setAccount(account);
                        connection.sendPacket(p);
                    } else {
                        final Integer nextCommand = queue.peek();

                        if (nextCommand == null || nextCommand != 2) {
                            connection.sendPacket(new Packet((byte) 13, SystemClock.elapsedRealtime()));
                        } else {
                            // consume the pending command 2
                            queue.poll();
                        }
                        break;
                    }
                }
                Logger2.info("Conn_2080", "done-reading");

            } else if (command == 1) {
                //quit
                break;
            } else if (command == 2) {
            }
        }

        if (connection.stopped) {
            Logger2.debug("Conn_2080", "Receiver thread exits normally!");
        } else {
            Logger2.error("Conn_2080", "Receiver thread exits abnormally, probably vm is quiting!");
        }

        // Setting stopped on exit also ends SenderThread's loop, which checks the same flag.
        connection.stopped = true;
    }
}
