package com.dorrelix.location.dao;

import com.dorrelix.location.dao.gen.AmountDao;
import com.dorrelix.location.dao.gen.DaoSession;
import com.dorrelix.location.dao.gen.LocusDao;
import com.dorrelix.location.dao.gen.RailsDao;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the location tables of the given session to the screens' models.
 */
@Module
public class DaoModule {

    private final DaoSession mDaoSession;

    /**
     * All three DAOs come from this one session, so they share its identity scope.
     */
    public DaoModule(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    /**
     * Each call returns the same DAO that the session holds, never a new one.
     */
    @Provides
    RailsDao providesRailsDao() {
        return mDaoSession.getRailsDao();
    }

    @Provides
    LocusDao providesLocusDao() {
        return mDaoSession.getLocusDao();
    }

    @Provides
    AmountDao providesAmountDao() {
        return mDaoSession.getAmountDao();
    }
}
