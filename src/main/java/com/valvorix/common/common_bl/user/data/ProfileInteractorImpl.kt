package com.valvorix.common.common_bl.user.data

import com.valvorix.common.common_bl.user.domain.ProfileInteractor

class ProfileInteractorImpl : ProfileInteractor
