// Stand-in for AigeStudio DatePicker's DPMode (cn.aigestudio.datepicker.cons): how many days a
// tap picks; the app uses single.
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE
}
