package app.bloodpressure;

import app.device.AppContext;


import app.pulse.UndoClickListener;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.VitalsDaoAction;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureDetailsFragment;

import ui.bloodoxygen.DetailsAdapter;

import java.util.List;

// kind 0 saves the entity, then kind 1 puts it back into the list on the main thread.
public final class ReadingSaveTask implements Runnable {
   public final int kind;
   public final UndoClickListener handler;
   public final BloodPressureEntity entity;
   public final boolean select;
   public final int position;
   public final int insertIndex;
   public final List list;

   public ReadingSaveTask(UndoClickListener handler, BloodPressureEntity entity, boolean select, int position, int insertIndex, List list) {
      this.kind = 0;
      this.handler = handler;
      this.entity = entity;
      this.select = select;
      this.position = position;
      this.insertIndex = insertIndex;
      this.list = list;
   }

   /**
    * The only difference from the kind 0 constructor is the argument order, and that order is what
    * selects kind 1.
    */
   public ReadingSaveTask(UndoClickListener handler, boolean select, int position, BloodPressureEntity entity, int insertIndex, List list) {
      this.kind = 1;
      this.handler = handler;
      this.select = select;
      this.position = position;
      this.entity = entity;
      this.insertIndex = insertIndex;
      this.list = list;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         UndoClickListener handler = this.handler;
         BloodPressureEntity entity = this.entity;
         boolean select = this.select;
         int position = this.position;
         int insertIndex = this.insertIndex;
         List list = this.list;
         DataDao dao = AppContext.INSTANCE.getDatabase().activityDao();
         // The insert goes through Room's helper using the dao's database. The entity is then
         // carried on to the restore step.
         Long insertedId = (Long)androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new VitalsDaoAction(dao, entity, 1));
         AppContext.INSTANCE.getDatabase();
         AppDatabase.dbHolder.mainThread.execute(new ReadingSaveTask(handler, select, position, entity, insertIndex, list));
         break;
      default:
         UndoClickListener undoHandler = this.handler;
         boolean reselect = this.select;
         int selectedPosition = this.position;
         BloodPressureEntity restored = this.entity;
         int index = this.insertIndex;
         List entries = this.list;
         DetailsAdapter detailsAdapter = (DetailsAdapter)undoHandler.adapter;
         // Reselecting restores both the adapter's selected position and the chart highlight, so
         // the two stay in step.
         if(reselect) {
            detailsAdapter.selectedPosition = selectedPosition;
            ((BloodPressureDetailsFragment)detailsAdapter.fragmentRef.get()).binding.chartDetail.setSelectedEntity(restored);
         } else if(detailsAdapter.selectedPosition >= selectedPosition) {
            detailsAdapter.selectedPosition++;
         }

         // An index of -1 means indexOf did not find the entity at deletion time. The entity is
         // then appended to the end.
         if(index > -1) {
            entries.add(index, restored);
         } else {
            entries.add(restored);
         }

         // The adapter items get the entity appended rather than placed at its old position, and
         // then the adapter reloads.
         detailsAdapter.items.add(restored);
         detailsAdapter.loadData(true, true);
      }

   }
}
