package com.zenvara.tennis.bean;

/**
 * One side of a match (VSSearchBean): the turn-team id, its team and seed flag. An empty slot (a
 * bye) is new BCompetitionTurnTeamSearchVo(false), with no id and no team: its readers test the
 * team for null. isChange marks a side picked for swapping.
 */
public class BCompetitionTurnTeamSearchVo {
    private boolean isChange;
    private String id;
    private int isSeeded;
    private CompetitionTeamSearchVo competitionTeamSearchVo;

    public BCompetitionTurnTeamSearchVo(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean isChange) {
        this.isChange = isChange;
    }

    public String getId() {
        return id;
    }

    public int getIsSeeded() {
        return isSeeded;
    }

    public CompetitionTeamSearchVo getCompetitionTeamSearchVo() {
        return competitionTeamSearchVo;
    }

    public void setCompetitionTeamSearchVo(CompetitionTeamSearchVo competitionTeamSearchVo) {
        this.competitionTeamSearchVo = competitionTeamSearchVo;
    }
}
