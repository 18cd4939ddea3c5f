package com.valvorix.common.common_bl.user.domain

interface ProfileInteractor
