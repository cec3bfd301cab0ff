/*
 * Holds one greenDAO session over a single Database and owns a DAO for each of twenty-one entity
 * tables. The constructor copies each shared per-DAO configuration and gives each copy an identity
 * scope of the requested type. It then builds each DAO on its copy with this session as owner, and
 * registers it under its entity class so the base session's generic entity methods can find it.
 * clear() walks the same config copies to empty their identity scopes, and the getters hand back
 * the DAO instances fixed at construction.
 */
package com.lk.baselibrary.dao.gen;

import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.ChatUnplay;
import com.lk.baselibrary.dao.CourseGroup;
import com.lk.baselibrary.dao.CourseV2;
import com.lk.baselibrary.dao.DeviceHeartRecord;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.DeviceLocation;
import com.lk.baselibrary.dao.DeviceTemperatureRecord;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.dao.HomeContactInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.LessonTime;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.SosNumber;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.watchinfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's configuration, paired one to one with the DAO fields below;
     * each DAO reads its table metadata and identity scope from its own copy, and clear() reaches
     * those scopes only through these fields.
     */
    private final DaoConfig chatGroupContactInfoDaoConfig;
    private final DaoConfig chatGroupDevicesInfoDaoConfig;
    private final DaoConfig chatMessageDaoConfig;
    private final DaoConfig chatUnplayDaoConfig;
    private final DaoConfig courseGroupDaoConfig;
    private final DaoConfig courseV2DaoConfig;
    private final DaoConfig deviceHeartRecordDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig deviceLocationDaoConfig;
    private final DaoConfig deviceTemperatureRecordDaoConfig;
    private final DaoConfig historyRemarkDaoConfig;
    private final DaoConfig homeContactInfoDaoConfig;
    private final DaoConfig juHuoDeviceInfoDaoConfig;
    private final DaoConfig lessonTimeDaoConfig;
    private final DaoConfig localMessageDaoConfig;
    private final DaoConfig ownedDevicesInfoDaoConfig;
    private final DaoConfig sosNumberDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig voiceRemindInfoDaoConfig;
    private final DaoConfig watchinfoDaoConfig;
    private final DaoConfig whiteContactInfoDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and never reassigned; the same instance
     * is also registered with the base session, so typed calls through a getter and generic calls
     * through the session share one identity scope.
     */
    private final ChatGroupContactInfoDao chatGroupContactInfoDao;
    private final ChatGroupDevicesInfoDao chatGroupDevicesInfoDao;
    private final ChatMessageDao chatMessageDao;
    private final ChatUnplayDao chatUnplayDao;
    private final CourseGroupDao courseGroupDao;
    private final CourseV2Dao courseV2Dao;
    private final DeviceHeartRecordDao deviceHeartRecordDao;
    private final DeviceInfoDao deviceInfoDao;
    private final DeviceLocationDao deviceLocationDao;
    private final DeviceTemperatureRecordDao deviceTemperatureRecordDao;
    private final HistoryRemarkDao historyRemarkDao;
    private final HomeContactInfoDao homeContactInfoDao;
    private final JuHuoDeviceInfoDao juHuoDeviceInfoDao;
    private final LessonTimeDao lessonTimeDao;
    private final LocalMessageDao localMessageDao;
    private final OwnedDevicesInfoDao ownedDevicesInfoDao;
    private final SosNumberDao sosNumberDao;
    private final UserInfoDao userInfoDao;
    private final VoiceRemindInfoDao voiceRemindInfoDao;
    /**
     * watchinfoDao names both the type and this field; in the class literal and the new expression
     * below it means the type.
     */
    private final watchinfoDao watchinfoDao;
    private final WhiteContactInfoDao whiteContactInfoDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below: a missing entry makes get
     * return null and the following clone() throw NullPointerException, so the session is never
     * built. The stages run in a fixed order because each needs the one before: configs get their
     * identity scopes before DAOs are built on them, and DAOs must exist before registerDao can
     * map entity classes to them.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Gives the database to the base session, which serves it to every DAO built here; Java
        // requires this call before any field is assigned.
        super(db);

        // clone() gives this session its own DaoConfig, so setting up an identity scope on it
        // leaves the shared instance in daoConfigMap untouched for any other session built from
        // the same map.
        chatGroupContactInfoDaoConfig = daoConfigMap.get(ChatGroupContactInfoDao.class).clone();
        // The scope type decides caching: with IdentityScopeType.Session, loading the same primary
        // key twice returns the same object, while IdentityScopeType.None keeps no cache.
        chatGroupContactInfoDaoConfig.initIdentityScope(type);

        chatGroupDevicesInfoDaoConfig = daoConfigMap.get(ChatGroupDevicesInfoDao.class).clone();
        chatGroupDevicesInfoDaoConfig.initIdentityScope(type);

        chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        chatMessageDaoConfig.initIdentityScope(type);

        chatUnplayDaoConfig = daoConfigMap.get(ChatUnplayDao.class).clone();
        chatUnplayDaoConfig.initIdentityScope(type);

        courseGroupDaoConfig = daoConfigMap.get(CourseGroupDao.class).clone();
        courseGroupDaoConfig.initIdentityScope(type);

        courseV2DaoConfig = daoConfigMap.get(CourseV2Dao.class).clone();
        courseV2DaoConfig.initIdentityScope(type);

        deviceHeartRecordDaoConfig = daoConfigMap.get(DeviceHeartRecordDao.class).clone();
        deviceHeartRecordDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        deviceLocationDaoConfig = daoConfigMap.get(DeviceLocationDao.class).clone();
        deviceLocationDaoConfig.initIdentityScope(type);

        deviceTemperatureRecordDaoConfig = daoConfigMap.get(DeviceTemperatureRecordDao.class).clone();
        deviceTemperatureRecordDaoConfig.initIdentityScope(type);

        historyRemarkDaoConfig = daoConfigMap.get(HistoryRemarkDao.class).clone();
        historyRemarkDaoConfig.initIdentityScope(type);

        homeContactInfoDaoConfig = daoConfigMap.get(HomeContactInfoDao.class).clone();
        homeContactInfoDaoConfig.initIdentityScope(type);

        juHuoDeviceInfoDaoConfig = daoConfigMap.get(JuHuoDeviceInfoDao.class).clone();
        juHuoDeviceInfoDaoConfig.initIdentityScope(type);

        lessonTimeDaoConfig = daoConfigMap.get(LessonTimeDao.class).clone();
        lessonTimeDaoConfig.initIdentityScope(type);

        localMessageDaoConfig = daoConfigMap.get(LocalMessageDao.class).clone();
        localMessageDaoConfig.initIdentityScope(type);

        ownedDevicesInfoDaoConfig = daoConfigMap.get(OwnedDevicesInfoDao.class).clone();
        ownedDevicesInfoDaoConfig.initIdentityScope(type);

        sosNumberDaoConfig = daoConfigMap.get(SosNumberDao.class).clone();
        sosNumberDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        voiceRemindInfoDaoConfig = daoConfigMap.get(VoiceRemindInfoDao.class).clone();
        voiceRemindInfoDaoConfig.initIdentityScope(type);

        watchinfoDaoConfig = daoConfigMap.get(watchinfoDao.class).clone();
        watchinfoDaoConfig.initIdentityScope(type);

        whiteContactInfoDaoConfig = daoConfigMap.get(WhiteContactInfoDao.class).clone();
        whiteContactInfoDaoConfig.initIdentityScope(type);

        // Each DAO is built on the cloned config prepared above, not on the map's shared instance,
        // so it uses this session's identity scope.
        chatGroupContactInfoDao = new ChatGroupContactInfoDao(chatGroupContactInfoDaoConfig, this);
        chatGroupDevicesInfoDao = new ChatGroupDevicesInfoDao(chatGroupDevicesInfoDaoConfig, this);
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        chatUnplayDao = new ChatUnplayDao(chatUnplayDaoConfig, this);
        courseGroupDao = new CourseGroupDao(courseGroupDaoConfig, this);
        courseV2Dao = new CourseV2Dao(courseV2DaoConfig, this);
        deviceHeartRecordDao = new DeviceHeartRecordDao(deviceHeartRecordDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        deviceLocationDao = new DeviceLocationDao(deviceLocationDaoConfig, this);
        deviceTemperatureRecordDao = new DeviceTemperatureRecordDao(deviceTemperatureRecordDaoConfig, this);
        historyRemarkDao = new HistoryRemarkDao(historyRemarkDaoConfig, this);
        homeContactInfoDao = new HomeContactInfoDao(homeContactInfoDaoConfig, this);
        juHuoDeviceInfoDao = new JuHuoDeviceInfoDao(juHuoDeviceInfoDaoConfig, this);
        lessonTimeDao = new LessonTimeDao(lessonTimeDaoConfig, this);
        localMessageDao = new LocalMessageDao(localMessageDaoConfig, this);
        ownedDevicesInfoDao = new OwnedDevicesInfoDao(ownedDevicesInfoDaoConfig, this);
        sosNumberDao = new SosNumberDao(sosNumberDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        voiceRemindInfoDao = new VoiceRemindInfoDao(voiceRemindInfoDaoConfig, this);
        watchinfoDao = new watchinfoDao(watchinfoDaoConfig, this);
        whiteContactInfoDao = new WhiteContactInfoDao(whiteContactInfoDaoConfig, this);

        // registerDao maps an entity class to its DAO in the base session, which is how generic
        // session calls such as insert(entity) pick the matching table and DAO.
        registerDao(ChatGroupContactInfo.class, chatGroupContactInfoDao);
        registerDao(ChatGroupDevicesInfo.class, chatGroupDevicesInfoDao);
        registerDao(ChatMessage.class, chatMessageDao);
        registerDao(ChatUnplay.class, chatUnplayDao);
        registerDao(CourseGroup.class, courseGroupDao);
        registerDao(CourseV2.class, courseV2Dao);
        registerDao(DeviceHeartRecord.class, deviceHeartRecordDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(DeviceLocation.class, deviceLocationDao);
        registerDao(DeviceTemperatureRecord.class, deviceTemperatureRecordDao);
        registerDao(HistoryRemark.class, historyRemarkDao);
        registerDao(HomeContactInfo.class, homeContactInfoDao);
        registerDao(JuHuoDeviceInfo.class, juHuoDeviceInfoDao);
        registerDao(LessonTime.class, lessonTimeDao);
        registerDao(LocalMessage.class, localMessageDao);
        registerDao(OwnedDevicesInfo.class, ownedDevicesInfoDao);
        registerDao(SosNumber.class, sosNumberDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(VoiceRemindInfo.class, voiceRemindInfoDao);
        registerDao(watchinfo.class, watchinfoDao);
        registerDao(WhiteContactInfo.class, whiteContactInfoDao);
    }
    
    /**
     * Empties the identity scope of each of the twenty-one configs, so objects cached by earlier
     * loads are dropped and the next load of a key builds a fresh object from the database. Table
     * rows, the DAOs and entities callers still hold are left as they are.
     */
    public void clear() {
        chatGroupContactInfoDaoConfig.clearIdentityScope();
        chatGroupDevicesInfoDaoConfig.clearIdentityScope();
        chatMessageDaoConfig.clearIdentityScope();
        chatUnplayDaoConfig.clearIdentityScope();
        courseGroupDaoConfig.clearIdentityScope();
        courseV2DaoConfig.clearIdentityScope();
        deviceHeartRecordDaoConfig.clearIdentityScope();
        deviceInfoDaoConfig.clearIdentityScope();
        deviceLocationDaoConfig.clearIdentityScope();
        deviceTemperatureRecordDaoConfig.clearIdentityScope();
        historyRemarkDaoConfig.clearIdentityScope();
        homeContactInfoDaoConfig.clearIdentityScope();
        juHuoDeviceInfoDaoConfig.clearIdentityScope();
        lessonTimeDaoConfig.clearIdentityScope();
        localMessageDaoConfig.clearIdentityScope();
        ownedDevicesInfoDaoConfig.clearIdentityScope();
        sosNumberDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        voiceRemindInfoDaoConfig.clearIdentityScope();
        watchinfoDaoConfig.clearIdentityScope();
        whiteContactInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the field set once in the constructor, so repeated calls yield the same
     * DAO and the same identity scope; no DAO is created lazily.
     */
    public ChatGroupContactInfoDao getChatGroupContactInfoDao() {
        return chatGroupContactInfoDao;
    }

    public ChatGroupDevicesInfoDao getChatGroupDevicesInfoDao() {
        return chatGroupDevicesInfoDao;
    }

    public ChatMessageDao getChatMessageDao() {
        return chatMessageDao;
    }

    public ChatUnplayDao getChatUnplayDao() {
        return chatUnplayDao;
    }

    public CourseGroupDao getCourseGroupDao() {
        return courseGroupDao;
    }

    public CourseV2Dao getCourseV2Dao() {
        return courseV2Dao;
    }

    public DeviceHeartRecordDao getDeviceHeartRecordDao() {
        return deviceHeartRecordDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public DeviceLocationDao getDeviceLocationDao() {
        return deviceLocationDao;
    }

    public DeviceTemperatureRecordDao getDeviceTemperatureRecordDao() {
        return deviceTemperatureRecordDao;
    }

    public HistoryRemarkDao getHistoryRemarkDao() {
        return historyRemarkDao;
    }

    public HomeContactInfoDao getHomeContactInfoDao() {
        return homeContactInfoDao;
    }

    public JuHuoDeviceInfoDao getJuHuoDeviceInfoDao() {
        return juHuoDeviceInfoDao;
    }

    public LessonTimeDao getLessonTimeDao() {
        return lessonTimeDao;
    }

    public LocalMessageDao getLocalMessageDao() {
        return localMessageDao;
    }

    public OwnedDevicesInfoDao getOwnedDevicesInfoDao() {
        return ownedDevicesInfoDao;
    }

    public SosNumberDao getSosNumberDao() {
        return sosNumberDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public VoiceRemindInfoDao getVoiceRemindInfoDao() {
        return voiceRemindInfoDao;
    }

    public watchinfoDao getWatchinfoDao() {
        return watchinfoDao;
    }

    public WhiteContactInfoDao getWhiteContactInfoDao() {
        return whiteContactInfoDao;
    }

}
