// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.entities.charactercreator.FightingStyle: a fighting style with its selection info and training affinity.
package xyz.pixelatedw.mineminenomi.api.entities.charactercreator;

import xyz.pixelatedw.mineminenomi.api.enums.TrainingPointType;

public class FightingStyle {
    private CharacterCreatorSelectionInfo bookDetails;
    private TrainingPointType trainingAffinity;

    public FightingStyle() {
    }

    public FightingStyle setBookDetails(CharacterCreatorSelectionInfo info) {
        this.bookDetails = info;
        return this;
    }

    public FightingStyle setTrainingAffinity(TrainingPointType type) {
        this.trainingAffinity = type;
        return this;
    }

    /** Host getters. */
    public CharacterCreatorSelectionInfo getBookDetails() { return bookDetails; }
    public TrainingPointType getTrainingAffinity() { return trainingAffinity; }
}
