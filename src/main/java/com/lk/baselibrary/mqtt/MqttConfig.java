/*
 * Keeps one shared MQTT connection that receives user and chat-group messages and hands each new
 * payload to an MqttEventbus. init builds a fresh client from the cached user and the stored
 * devices. It subscribes to one user topic plus one topic per device group, and installs a
 * callback that reconnects on loss and drops repeated payloads. disconet closes the current
 * client.
 */
package com.lk.baselibrary.mqtt;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;

import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * 功能：MQTT配置
 **/
public class MqttConfig {

    private static String LOOKUP_IP;
    private MqttClient sampleClient;
    private static MqttConfig instance;

    /**
     * Last forwarded payload; being static, the duplicate check spans every client that init
     * creates.
     */
    private static String hisMessage;


    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * from each creating one.
     */
    public static MqttConfig getInstance() {
        if (instance == null) {
            synchronized (MqttConfig.class) {
                if (instance == null) {
                    instance = new MqttConfig();
                }
            }
        }
        return instance;
    }

    public void init(final DataCache cache) {

        // An earlier client is disconnected only if it is still connected, then replaced below.
        if (sampleClient != null) {
            if (sampleClient.isConnected()) {
                try {
                    sampleClient.disconnect();
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        }

        final MqttEventbus mqttEventbus = new MqttEventbus(cache);

        String mqttUrl = BaseUrl.getMqttUrl();
        // Needs a cached user whose openid has at least ten characters, because this substring
        // runs outside the try. The id is the fixed prefix, those ten characters and three random
        // digits 0 to 9, such as ending in 042.
        String clientid = "GID_LKY@@@" + cache.getUser().getOpenid().substring(0, 10) + (int) (Math.random() * 10) + (int) (Math.random() * 10) + (int) (Math.random() * 10);
        LogUtil.i("aaa", "clientid:" + clientid);
        MemoryPersistence persistence = new MemoryPersistence();

        try {
            sampleClient = new MqttClient(mqttUrl, clientid, persistence);
            final MqttConnectOptions connOpts = new MqttConnectOptions();

            System.out.println("Connecting to broker: " + mqttUrl);

            MacSignature.macSignature(clientid.split("@@@")[0], "YOUR_HMAC_KEY");

            List<DeviceInfo> list = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().queryBuilder().list();

            // Slot 0 holds the user topic and slots 1 to n the device groups, so two stored
            // devices give three topics, all at QoS 0.
            final String[] topicFilters = new String[list.size() + 1];
            final int[] qos = new int[list.size() + 1];
            topicFilters[0] = "iot08/user/" + cache.getUser().getOpenid();
            qos[0] = 0;
            for (int i = 0; i < list.size(); i++) {
                topicFilters[i + 1] = "iot08/chatGroup/" + list.get(i).getGroupid();
                qos[i + 1] = 0;
            }

            // 连接设置
            connOpts.setUserName("YOUR_MQTT_USERNAME");//连接用户名
            connOpts.setServerURIs(new String[]{mqttUrl});
            connOpts.setPassword("YOUR_MQTT_PASSWORD".toCharArray());//MQTT密码
            connOpts.setKeepAliveInterval(100);//链接保持间隔
            // With a clean session the broker keeps no subscriptions between connections, so the
            // reconnect loop must subscribe again.
            connOpts.setCleanSession(true);//是否清除状态
            sampleClient.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    LogUtil.e("tag", "MQTT disconnect!!!");
                    cause.printStackTrace();
                    // Retries connect and subscribe once a second until connected; each failure is
                    // only printed.
                    while (!sampleClient.isConnected()) {
                        try {
                            sampleClient.connect(connOpts);
                            sampleClient.subscribe(topicFilters, qos);
                        } catch (MqttException e) {
                            e.printStackTrace();
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    message.setRetained(false);//没有取消保留为true
                    String msg = new String(message.getPayload());
                    LogUtil.i("messageArrived", "messageArrived:" + topic + "------" + msg + "QOS:" + message.getQos());
                    // Drops a payload equal to the one before it: for A, A, B only A and B reach
                    // the event bus.
                    if (msg.equals(hisMessage)) {
                        return;
                    }
                    hisMessage = msg;
                    LogUtil.d("messageArrived", "MQTT message:" + hisMessage);
                    mqttEventbus.send(msg);
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    LogUtil.i("aaa", "deliveryComplete:" + token.getMessageId());
                }
            });


            sampleClient.connect(connOpts);
            // Subscribe must follow connect; any failure is logged and swallowed, so the caller is
            // not told that the client is unconnected.
            sampleClient.subscribe(topicFilters, qos);
        } catch (Exception e) {
            LogUtil.i("aaa", "error");
            e.printStackTrace();
        }

    }

    /**
     * Disconnects the current client but keeps the reference; a failure is printed and ignored.
     */
    public void disconet() {
        if (sampleClient != null) {
            try {
                sampleClient.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

}
