package com.valvorix.common.common_bl.sport.domain

/**
 * Matches, clubs, players, tournaments and their tables, as the app component shares them with the
 * sport features.
 */
interface MatchInteractor

interface ClubInteractor

interface PlayersInteractor

interface TransfersInteractor

interface TournamentsInteractor

interface TournamentsRepository

interface StandingsInteractor
