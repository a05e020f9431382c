/*
 * Models one step of a chain of message handlers: each node runs computeCode on its data, and a
 * result of 0 passes control to the next node while any other value stops the chain and reports an
 * error to the listener. start runs the step on the calling thread or, when async is set, hands it
 * to a shared executor; runNode always runs it on the current thread. Nodes record their name,
 * result code and run time, and toJsonArray collects these from one node to the end of the chain.
 */
package com.vivo.push.restructure.chain;

import com.vivo.push.restructure.message.PushMessage;
import com.vivo.push.util.ExecutorHolder;
import com.vivo.push.util.PushLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 定义责任链角色
 */
abstract class MessageNode<T> {
    /**
     * 真正业务操作
     */
    public abstract int computeCode(T t);

    public final void setNext(MessageNode node) {
        // Ignoring the node itself prevents a one-node loop where the chain would restart forever.
        if (this != node) {
            next = node;
        }
    }

    private void dispatch() {
        long start = System.currentTimeMillis();
        code = computeCode(data);
        cost = System.currentTimeMillis() - start;
        if (code != 0) {
            if (listener != null) {
                listener.onError(this, data, code);
            }
        } else if (next != null) {
            next.start();
        } else if (listener != null) {
            // Only the last node in the chain reports success, and it hands over its own data
            // object.
            listener.onSuccess(data);
        }
    }
    public MessageNode(String name, PushMessage t, NodeSource nodeSource) {
        this.name = name;
        this.data = (T) t;
        this.listener = nodeSource;
    }

    /**
     * 直接在当前线程执行节点
     */
    public static void runNode(MessageNode node) {
        node.dispatch();
    }

    /**
     * 启动节点，异步时交给线程池执行
     */
    public final void start() {
        if (async) {
            ExecutorHolder.getExecutor().execute(new NodeTask(this));
        } else {
            dispatch();
        }
    }

    protected T data;
    private NodeListener listener;
    private boolean async = false;
    private String name;
    /**
     * Stays -1 until dispatch runs, so toJson shows -1 for both code and cost on nodes the chain
     * never reached.
     */
    private int code = -1;
    private long cost = -1;
    private MessageNode next;

    public final void setCost(long cost) {
        this.cost = cost;
    }

    /**
     * 当前节点的json
     */
    public synchronized String toJson() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("name", name);
            jObj.put("code", code);
            jObj.put("cost", cost);
        } catch (Exception e) {
            PushLogger.error("AbstractMessageNodeMoni", e);
        }
        return jObj.toString();
    }

    /**
     * 从当前节点起整条链的json数组
     */
    public final JSONArray toJsonArray() {
        JSONArray jArr = new JSONArray();
        MessageNode node = this;
        while (node != null) {
            try {
                jArr.put(node.toJson());
                node = node.next;
            } catch (Exception e) {
                PushLogger.error("AbstractMessageNodeMoni", e);
                break;
            }
        }
        return jArr;
    }
}
