package com.raltaro.wisdomcity.utils;

import com.raltaro.wisdomcity.entity.user.UserEntity;

/**
 * Values the whole app shares while it runs.
 */
public class PublicVariable {
    /**
     * The signed-in user, filled by the sign-in; null while nobody is signed in.
     */
    public static UserEntity USER_INFO;
}
