/*
 * Provides the view_ variants of the 46 numbered resource ids that the other IdLookup
 * implementations here also expose, each method returning ResourceIds.view_slotNN for its own slot
 * number. There is no state, caching or branching, so every call is an independent static read and
 * no result depends on earlier calls. Supplying this class where an IdLookup is expected selects
 * view ids in place of dialog, list, menu, notification, toolbar or common ones.
 */
package app.ids;

import app.lookup.IdLookup;
import app.res.ResourceIds;

/**
 * Like its siblings it is final, holds no fields and declares no constructor, so instances come
 * from the implicit public no-argument constructor.
 */
public final class ViewIds implements IdLookup {

  @Override
  public int slot21Id() {
    // Returns view_slot21 exactly as stored. No range check or default applies, so a zero or
    // negative field value passes straight through.
    return ResourceIds.view_slot21;
  }

  @Override
  public int slot07Id() {
    return ResourceIds.view_slot07;
  }

  @Override
  public int slot08Id() {
    return ResourceIds.view_slot08;
  }

  @Override
  public int slot28Id() {
    return ResourceIds.view_slot28;
  }

  @Override
  public int slot49Id() {
    return ResourceIds.view_slot49;
  }

  @Override
  public int slot38Id() {
    return ResourceIds.view_slot38;
  }

  @Override
  public int slot09Id() {
    return ResourceIds.view_slot09;
  }

  @Override
  public int slot52Id() {
    return ResourceIds.view_slot52;
  }

  @Override
  public int slot17Id() {
    return ResourceIds.view_slot17;
  }

  @Override
  public int slot18Id() {
    return ResourceIds.view_slot18;
  }

  @Override
  public int slot22Id() {
    return ResourceIds.view_slot22;
  }

  @Override
  public int slot11Id() {
    return ResourceIds.view_slot11;
  }

  @Override
  public int slot10Id() {
    return ResourceIds.view_slot10;
  }

  @Override
  public int slot48Id() {
    return ResourceIds.view_slot48;
  }

  @Override
  public int slot20Id() {
    return ResourceIds.view_slot20;
  }

  @Override
  public int slot41Id() {
    return ResourceIds.view_slot41;
  }

  @Override
  public int slot23Id() {
    return ResourceIds.view_slot23;
  }

  @Override
  public int slot50Id() {
    return ResourceIds.view_slot50;
  }

  @Override
  public int slot27Id() {
    return ResourceIds.view_slot27;
  }

  @Override
  public int slot43Id() {
    return ResourceIds.view_slot43;
  }

  @Override
  public int slot47Id() {
    return ResourceIds.view_slot47;
  }

  @Override
  public int slot31Id() {
    // Every accessor follows one pattern, the view_ prefix plus the method's slot number, so
    // slot31Id reads view_slot31 and nothing else.
    return ResourceIds.view_slot31;
  }

  @Override
  public int slot14Id() {
    return ResourceIds.view_slot14;
  }

  @Override
  public int slot51Id() {
    return ResourceIds.view_slot51;
  }

  @Override
  public int slot12Id() {
    return ResourceIds.view_slot12;
  }

  @Override
  public int slot44Id() {
    return ResourceIds.view_slot44;
  }

  @Override
  public int slot36Id() {
    return ResourceIds.view_slot36;
  }

  @Override
  public int slot45Id() {
    return ResourceIds.view_slot45;
  }

  @Override
  public int slot34Id() {
    return ResourceIds.view_slot34;
  }

  @Override
  public int slot19Id() {
    return ResourceIds.view_slot19;
  }

  @Override
  public int slot30Id() {
    return ResourceIds.view_slot30;
  }

  @Override
  public int slot16Id() {
    return ResourceIds.view_slot16;
  }

  @Override
  public int slot32Id() {
    return ResourceIds.view_slot32;
  }

  @Override
  public int slot15Id() {
    return ResourceIds.view_slot15;
  }

  @Override
  public int slot42Id() {
    return ResourceIds.view_slot42;
  }

  @Override
  public int slot37Id() {
    return ResourceIds.view_slot37;
  }

  @Override
  public int slot13Id() {
    return ResourceIds.view_slot13;
  }

  @Override
  public int slot25Id() {
    return ResourceIds.view_slot25;
  }

  @Override
  public int slot24Id() {
    return ResourceIds.view_slot24;
  }

  @Override
  public int slot46Id() {
    return ResourceIds.view_slot46;
  }

  @Override
  public int slot65Id() {
    return ResourceIds.view_slot65;
  }

  @Override
  public int slot35Id() {
    return ResourceIds.view_slot35;
  }

  @Override
  public int slot29Id() {
    return ResourceIds.view_slot29;
  }

  @Override
  public int slot39Id() {
    return ResourceIds.view_slot39;
  }

  @Override
  public int slot66Id() {
    return ResourceIds.view_slot66;
  }

  @Override
  public int slot33Id() {
    // Last accessor in declaration order, though not in numeric order. Java resolves calls by
    // name, so the scattered order has no runtime effect.
    return ResourceIds.view_slot33;
  }
}
