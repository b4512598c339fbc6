// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.entities.charactercreator.FightingStyle: a fighting style with its selection info (its training affinity is taken but not kept).
package xyz.pixelatedw.mineminenomi.api.entities.charactercreator;

import xyz.pixelatedw.mineminenomi.api.enums.TrainingPointType;

public class FightingStyle {
    private CharacterCreatorSelectionInfo bookDetails;

    public FightingStyle setBookDetails(CharacterCreatorSelectionInfo info) {
        this.bookDetails = info;
        return this;
    }

    public FightingStyle setTrainingAffinity(TrainingPointType type) {
        return this;
    }

    public CharacterCreatorSelectionInfo getBookDetails() { return bookDetails; }
}
