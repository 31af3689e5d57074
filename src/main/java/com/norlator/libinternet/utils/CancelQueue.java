/*
 * Unbounded, thread-safe FIFO queue of arbitrary objects, adding no behaviour.
 */
package com.norlator.libinternet.utils;

import java.util.concurrent.LinkedBlockingQueue;

public class CancelQueue extends LinkedBlockingQueue<Object> {

}
