// Stand-in for the NIM IM SDK's MsgServiceObserve; receive() is the server's push.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgServiceObserve {
    private final List<Observer<List<IMMessage>>> observers = new CopyOnWriteArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    public void receive(List<IMMessage> messages) {
        for (Observer<List<IMMessage>> observer : observers) {
            observer.onEvent(messages);
        }
    }
}
