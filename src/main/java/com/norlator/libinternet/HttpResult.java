/*
 * Generic result wrapper with getters and setters only: code, interface name, message, success
 * flag, a loosely typed resultId and a typed resultObject. No field has an initializer, so a new
 * instance has code 0, result false and null references until set.
 */
package com.norlator.libinternet;

/**
 * rxjava结果包装类
 * 提高代码的可读性与完整性
 *
 */
public class HttpResult <T>{
	//用于后期处理
	private int code;
	//方法名称
	private String interFaceName;
	//接口消息
	private String message;
	//true代表请求成功返回，false代表返回失败，连接其他项目接口中断、成功请求远程接口但返回值为false、成功请求远程接口返回值为true但是一般格式错误
	private boolean result;
	//返回的数据统一使用resultId来接收，长度比较大
	private Object resultId;
	//返回的结果对象
	private T resultObject;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getInterFaceName() {
		return interFaceName;
	}

	public void setInterFaceName(String interFaceName) {
		this.interFaceName = interFaceName;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	/**
	 * resultId is typed Object, so callers must cast it to whatever the response carries.
	 */
	public Object getResultId() {
		return resultId;
	}

	public void setResultId(Object resultId) {
		this.resultId = resultId;
	}

	public T getResultObject() {
		return resultObject;
	}

	public void setResultObject(T resultObject) {
		this.resultObject = resultObject;
	}
}
