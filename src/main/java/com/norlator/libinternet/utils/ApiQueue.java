package com.norlator.libinternet.utils;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 请求队列
 */
public class ApiQueue extends LinkedBlockingQueue<Object> {

}
