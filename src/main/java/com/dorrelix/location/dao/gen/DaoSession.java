package com.dorrelix.location.dao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.bean.Rails;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig amountDaoConfig;
    private final DaoConfig locusDaoConfig;
    private final DaoConfig railsDaoConfig;

    private final AmountDao amountDao;
    private final LocusDao locusDao;
    private final RailsDao railsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned so that this session gets its own identity scope and shares no
        // cached entities with another session.
        amountDaoConfig = daoConfigMap.get(AmountDao.class).clone();
        amountDaoConfig.initIdentityScope(type);

        locusDaoConfig = daoConfigMap.get(LocusDao.class).clone();
        locusDaoConfig.initIdentityScope(type);

        railsDaoConfig = daoConfigMap.get(RailsDao.class).clone();
        railsDaoConfig.initIdentityScope(type);

        amountDao = new AmountDao(amountDaoConfig, this);
        locusDao = new LocusDao(locusDaoConfig, this);
        railsDao = new RailsDao(railsDaoConfig, this);

        // Registering by entity class lets the session's generic calls, such as insert(entity),
        // find the right DAO.
        registerDao(Amount.class, amountDao);
        registerDao(Locus.class, locusDao);
        registerDao(Rails.class, railsDao);
    }
    
    /**
     * Only forgets the cached entities, so later loads read the rows again. Nothing is deleted
     * from the database.
     */
    public void clear() {
        amountDaoConfig.clearIdentityScope();
        locusDaoConfig.clearIdentityScope();
        railsDaoConfig.clearIdentityScope();
    }

    public AmountDao getAmountDao() {
        return amountDao;
    }

    public LocusDao getLocusDao() {
        return locusDao;
    }

    public RailsDao getRailsDao() {
        return railsDao;
    }

}
