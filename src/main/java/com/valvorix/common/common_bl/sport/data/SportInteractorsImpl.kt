package com.valvorix.common.common_bl.sport.data

import com.valvorix.common.common_bl.sport.domain.ClubInteractor
import com.valvorix.common.common_bl.sport.domain.MatchInteractor
import com.valvorix.common.common_bl.sport.domain.PlayersInteractor
import com.valvorix.common.common_bl.sport.domain.StandingsInteractor
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor
import com.valvorix.common.common_bl.sport.domain.TournamentsRepository
import com.valvorix.common.common_bl.sport.domain.TransfersInteractor

class MatchInteractorImpl : MatchInteractor

class ClubInteractorImpl : ClubInteractor

class PlayersInteractorImpl : PlayersInteractor


class TransfersInteractorImpl : TransfersInteractor

class TournamentsInteractorImpl : TournamentsInteractor

class TournamentsRepositoryImpl : TournamentsRepository

class StandingsInteractorImpl : StandingsInteractor
